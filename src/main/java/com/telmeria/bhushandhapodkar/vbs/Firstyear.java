/*
 * First-year landing screen with two buttons: firstbook starts Payment, and firstquestion starts
 * Firstpaper, the question-paper menu.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Firstyear extends AppCompatActivity {
    private Button book;
    private Button firque;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstyear);

        firque=findViewById(R.id.firstquestion);
        book=findViewById(R.id.firstbook);
        // Neither intent carries extras, so both target screens start with no data from here.
        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pay = new Intent(Firstyear.this, Payment.class);
                startActivity(pay);
            }
        });
        // firque must be assigned above before this listener is attached.
        firque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent paper = new Intent(Firstyear.this, Firstpaper.class);
                startActivity(paper);
            }
        });
    }
}
