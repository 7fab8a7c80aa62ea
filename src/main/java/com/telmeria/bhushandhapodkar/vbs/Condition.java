package com.telmeria.bhushandhapodkar.vbs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Displays the static activity_condition layout. It has no fields, no listeners and no state of
 * its own.
 */
public class Condition extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition);
    }
}
