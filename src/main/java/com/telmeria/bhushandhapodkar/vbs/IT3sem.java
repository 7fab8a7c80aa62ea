package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Third-semester IT subject menu. pldcbut and defmbut open IT3sempldc and IT3semdefm. The generic
 * buttons map as follows: but1 (dcom) opens IT3semdcom, but2 (ethics) opens IT3semethics, and but3
 * (m3que) opens IT3semm3.
 */
public class IT3sem extends AppCompatActivity {

    Button but1;
    Button but2;
    Button but3;
    Button pldcbut;
    Button defmbut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it3sem);

        // Each ID must exist in activity_it3sem, or the listener setup below throws a
        // NullPointerException.
        pldcbut=findViewById(R.id.pldc);
        defmbut=findViewById(R.id.defm);
        but1=findViewById(R.id.dcom);
        but2=findViewById(R.id.ethics);
        but3=findViewById(R.id.m3que);
        pldcbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ma4 = new Intent(IT3sem.this, IT3sempldc.class);
                startActivity(ma4);
            }
        });

        defmbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ma4 = new Intent(IT3sem.this, IT3semdefm.class);
                startActivity(ma4);
            }
        });

        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ma4 = new Intent(IT3sem.this, IT3semdcom.class);
                startActivity(ma4);
            }
        });

        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ma4 = new Intent(IT3sem.this, IT3semethics.class);
                startActivity(ma4);
            }
        });

        but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ma1 = new Intent(IT3sem.this, IT3semm3.class);
                startActivity(ma1);
            }
        });
    }
}
