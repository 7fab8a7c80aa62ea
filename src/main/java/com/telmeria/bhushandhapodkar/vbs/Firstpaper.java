/*
 * First-year question-paper menu. onCreate binds eleven subject buttons from activity_firstpaper
 * and gives each a click listener. Each listener starts one subject activity and passes no extras.
 * No two buttons share a target, and the only state kept is the button references.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Firstpaper extends AppCompatActivity {

    /**
     * Each field holds one button looked up by id in onCreate. All of them must be assigned before
     * the listeners below are attached.
     */
    private Button butm1;
    private Button butm2;
    private Button buteg;
    private Button butem;
    private Button butcivil;
    private Button butele1;
    private Button butele2;
    private Button butphy1;
    private Button butphy2;
    private Button butche1;
    private Button butche2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpaper);

        // Id pairs: m1 and m2 open M1firstyear and M2firstyear, civil opens Civilfirstyear, and eg
        // opens Egfirstyear.
        butm1=findViewById(R.id.m1);
        butm2=findViewById(R.id.m2);
        butcivil=findViewById(R.id.civil);
        // Id ME feeds butem, which opens Mechenicsfirstyear.
        butem=findViewById(R.id.ME);
        buteg=findViewById(R.id.eg);
        // electrical and electrical2 open Ele1firstyear and Ele2firstyear. physics and physics2
        // open Phy1firstyear and Phy2firstyear. chemistry and chemistry2 open Che1firstyear and
        // Che2firstyear.
        butele1=findViewById(R.id.electrical);
        butele2=findViewById(R.id.electrical2);
        butphy1=findViewById(R.id.physics);
        butphy2=findViewById(R.id.physics2);
        butche1=findViewById(R.id.chemistry);
        butche2=findViewById(R.id.chemistry2);
        // Listeners are attached in a different order from the lookups. This has no effect,
        // because each button receives exactly one listener.
        butm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries only the target class. The subject screen gets no data about
                // which button was pressed.
                Intent intent = new Intent(Firstpaper.this, M1firstyear.class);
                startActivity(intent);
            }
        });

        butm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, M2firstyear.class);
                startActivity(intent);
            }
        });

        butcivil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Civilfirstyear.class);
                startActivity(intent);
            }
        });

        buteg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Egfirstyear.class);
                startActivity(intent);
            }
        });

        // physics2 is wired before physics. Each listener is independent, so reordering these
        // blocks changes nothing.
        butphy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Phy2firstyear.class);
                startActivity(intent);
            }
        });

        butphy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Phy1firstyear.class);
                startActivity(intent);
            }
        });

        butem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Mechenicsfirstyear.class);
                startActivity(intent);
            }
        });

        butche1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Che1firstyear.class);
                startActivity(intent);
            }
        });

        butche2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Che2firstyear.class);
                startActivity(intent);
            }
        });

        // Ele2firstyear is wired before Ele1firstyear, and any of these blocks can be reordered
        // safely.
        butele2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Ele2firstyear.class);
                startActivity(intent);
            }
        });

        butele1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Firstpaper.this, Ele1firstyear.class);
                startActivity(intent);
            }
        });
    }
}
