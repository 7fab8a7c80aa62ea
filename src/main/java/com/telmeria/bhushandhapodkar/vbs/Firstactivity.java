/*
 * Home screen shown after sign-in. A welcome button opens Branch, and four floating buttons open
 * Aboutus, Contactus, Condition and Whyvbs. The sign-out button calls checkconnection. That method
 * proceeds only when a network is active: it writes "FALSE" to the user's status node in Realtime
 * Database, signs out of FirebaseAuth, and restarts at MainActivity in a fresh task.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Firstactivity extends AppCompatActivity {
    private Button sout;
    private  String id;
    /**
     * database, myRef and user are assigned only inside checkconnection, on the sign-out path.
     */
    private FirebaseDatabase database;
    private DatabaseReference myRef;
    private FirebaseAuth mAuth;
    private Button well;
    private FirebaseUser user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstactivity);

        well=findViewById(R.id.welcome1);
        mAuth = FirebaseAuth.getInstance();
        sout=findViewById(R.id.signout1);

        sout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out is routed through the connectivity check, so the status write is
                // attempted only when a network is reported.
                checkconnection();
            }
        });
        well.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newwindow = new Intent(Firstactivity.this,Branch.class);
                startActivity(newwindow);
            }
        });
        FloatingActionButton aboutf=findViewById(R.id.aboutf);
        aboutf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutus = new Intent(Firstactivity.this,Aboutus.class);
                startActivity(aboutus);
            }
        });
        FloatingActionButton contactf=findViewById(R.id.contactf);
        contactf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactus = new Intent(Firstactivity.this,Contactus.class);
                startActivity(contactus);
            }
        });
        FloatingActionButton termf=findViewById(R.id.termf);
        termf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent conditionpage = new Intent(Firstactivity.this,Condition.class);
                startActivity(conditionpage);
            }
        });
        FloatingActionButton whyvbs=findViewById(R.id.whyvbs);
        whyvbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whyvbsactivity = new Intent(Firstactivity.this,Whyvbs.class);
                startActivity(whyvbsactivity);
            }
        });

    }

    private void checkconnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. In that case the user stays
        // signed in and only a toast appears.
        if (activeNetworkInfo == null) {
            Toast.makeText(Firstactivity.this, "plz on Data Connection", Toast.LENGTH_LONG).show();
        } else {
            database = FirebaseDatabase.getInstance();
            myRef = database.getReference();
            // The current user is read before signOut below, because after signOut getCurrentUser
            // no longer returns this user and the uid would be lost.
            user = FirebaseAuth.getInstance().getCurrentUser();
            String user_id = user.getUid();

            // Sets the node at the database root, child uid, child "status", to "FALSE". The write
            // is started and not awaited, so sign-out continues without knowing whether it was
            // stored.
            myRef.child(user_id).child("status").setValue("FALSE");

            mAuth.signOut();
            Intent intent = new Intent(Firstactivity.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and everything under it from
            // the back stack. Back from MainActivity then cannot return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
