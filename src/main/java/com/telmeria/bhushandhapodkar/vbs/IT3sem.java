/*
 * onCreate looks up five buttons in activity_it3sem and attaches one listener to each. A click
 * builds a plain Intent to its subject activity, with no extras, and starts it. Nothing else is
 * stored.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Third-semester IT subject menu. Each button opens its subject: pldcbut IT3sempldc, defmbut
 * IT3semdefm, dcombut IT3semdcom, ethicsbut IT3semethics and m3but (m3que) IT3semm3.
 */
public class IT3sem extends AppCompatActivity {

    /**
     * Package-private rather than private, so other classes in this package can reach them. They
     * are assigned only in onCreate.
     */
    Button dcombut;
    Button ethicsbut;
    Button m3but;
    Button pldcbut;
    Button defmbut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it3sem);

        // Each id must exist in activity_it3sem. Otherwise findViewById returns null and the
        // listener call below throws NullPointerException.
        pldcbut=findViewById(R.id.pldc);
        defmbut=findViewById(R.id.defm);
        dcombut=findViewById(R.id.dcom);
        ethicsbut=findViewById(R.id.ethics);
        // The id is m3que, not m3, and it feeds m3but.
        m3but=findViewById(R.id.m3que);
        pldcbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IT3sem.this, IT3sempldc.class);
                startActivity(intent);
            }
        });

        defmbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IT3sem.this, IT3semdefm.class);
                startActivity(intent);
            }
        });

        dcombut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IT3sem.this, IT3semdcom.class);
                startActivity(intent);
            }
        });

        ethicsbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IT3sem.this, IT3semethics.class);
                startActivity(intent);
            }
        });

        m3but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so IT3semm3 receives nothing from this menu.
                Intent intent = new Intent(IT3sem.this, IT3semm3.class);
                startActivity(intent);
            }
        });
    }
}
