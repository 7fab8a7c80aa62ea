/*
 * Offers two buttons that each open a unit screen, Eleunit3 or Eleunit4, with a plain intent that
 * carries no extras. This activity stays beneath the opened screen.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Payment extends AppCompatActivity {
    private Button unit3;
    private Button unit4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Both ids must exist in activity_payment, or the setOnClickListener calls below fail on a
        // null view.
        unit3=findViewById(R.id.eleunit3);
        unit4=findViewById(R.id.eleunit4);
        unit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Payment.this, Eleunit3.class);
                startActivity(open);
            }
        });
        unit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Payment.this, Eleunit4.class);
                startActivity(open);
            }
        });
    }
}
