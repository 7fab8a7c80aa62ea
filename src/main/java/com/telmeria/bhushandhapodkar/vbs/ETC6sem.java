/*
 * Menu screen whose five buttons each start a separate activity through an explicit Intent with no
 * extras. This activity stays underneath, so back returns here.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ETC6sem extends AppCompatActivity {
    /**
     * These fields are package-private rather than private, unlike the fields in ETC5sem. The
     * button for ETC6semfe is bound from the id feetc.
     */
    Button btntss,butcse,butdsp,butfe,butdc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc6sem);
        // All five lookups depend on setContentView having run first; otherwise they return null
        // and the listener calls below throw.
        btntss=findViewById(R.id.tss);
        butcse=findViewById(R.id.cse);
        butdsp=findViewById(R.id.dsp);
        butfe=findViewById(R.id.feetc);
        butdc=findViewById(R.id.dc);



        // Listeners are attached in a different order from the lookups above. Each button is still
        // wired only to its own target, so the order does not matter.
        btntss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC6sem.this,ETC6semtss.class);
                startActivity(intent);
            }
        });
        butcse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC6sem.this,ETC6semcse.class);
                startActivity(intent);
            }
        });
        butdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC6sem.this,ETC6semdc.class);
                startActivity(intent);
            }
        });
        butfe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC6sem.this,ETC6semfe.class);
                startActivity(intent);
            }
        });
        // ETC6sem.this supplies the Context, because inside the listener a plain this would be the
        // listener object.
        butdsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC6sem.this,ETC6semdsp.class);
                startActivity(intent);
            }
        });
    }
}
