/*
 * Signs a user in with email and password through Firebase Authentication and opens the home
 * screen on success. The sign-in click handler reads both fields and stops with a toast if either
 * is empty; only then does it call signInWithEmailAndPassword. The outcome arrives asynchronously
 * in onComplete, which starts Firstactivity or shows a failure toast. A second button opens the
 * password-reset screen with no checks.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity {
    private EditText ed;
    private EditText pass;
    private Button sign;
    private Button forgot;
    private FirebaseAuth mauth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ed=findViewById(R.id.email);
        pass=findViewById(R.id.password);
        sign=findViewById(R.id.signin);
        forgot=findViewById(R.id.forgot);
        mauth=FirebaseAuth.getInstance();
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed, so " a@b " is sent as "a@b"; the password is used exactly
                // as typed, spaces included.
                String email =ed.getText().toString().trim();
                String password =pass.getText().toString();

                // TextUtils.isEmpty is true for null or zero length, so an email of only spaces
                // trims to empty and is rejected here.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter your email!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter your password!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The call is asynchronous; the click handler returns before the outcome is known.
                mauth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                // Only a successful task opens the home screen; this activity is
                                // not finished and stays beneath it on the back stack.
                                if (task.isSuccessful()) {
                                    Intent home = new Intent(MainActivity.this, Firstactivity.class);
                                    startActivity(home);
                                } else {
                                    Toast.makeText(MainActivity.this, "Authentication failed!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the reset screen gets nothing from the fields
                // on this screen.
                Intent reset = new Intent(MainActivity.this, Forgrtpassword.class);
                startActivity(reset);
            }
        });
    }
}
