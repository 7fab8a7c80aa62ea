/*
 * Menu screen that shows five buttons and opens a different PDF-viewer activity for each one
 * through an explicit Intent. No extras are passed. This activity stays underneath, so pressing
 * back returns here.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ETC5sem extends AppCompatActivity {
    /**
     * Each field is bound in onCreate from the layout. The last one uses the id etcechonomic,
     * which does not match its field name.
     */
    private Button butacd,butce,butawp,butmm,butechonomic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc5sem);
        // These lookups only work because setContentView ran first. Without it, findViewById
        // returns null and the setOnClickListener calls below throw.
        butacd=findViewById(R.id.acd);
        butce=findViewById(R.id.ce);
        butawp=findViewById(R.id.awp);
        butmm=findViewById(R.id.mm);
        butechonomic=findViewById(R.id.etcechonomic);
        // ETC5sem.this is the Context here. Inside the anonymous listener a plain this would refer
        // to the listener object.
        butacd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC5sem.this,ETC5semacd.class);
                startActivity(intent);
            }
        });
        butce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC5sem.this,ETC5semce.class);
                startActivity(intent);
            }
        });
        butawp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC5sem.this,ETC5semawp.class);
                startActivity(intent);
            }
        });
        butmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC5sem.this,ETC5semmm.class);
                startActivity(intent);
            }
        });
        // A new Intent is built on every click, so tapping the button again starts the target
        // activity again.
        butechonomic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ETC5sem.this,ETC5semechonomic.class);
                startActivity(intent);
            }
        });

    }
}
