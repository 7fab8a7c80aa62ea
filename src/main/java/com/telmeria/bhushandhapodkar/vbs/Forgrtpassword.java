/*
 * Sends a FirebaseAuth password-reset email to the address typed into the reset field. The click
 * handler trims the input and, if it is empty, stops with a toast. Otherwise it starts the request
 * and reports its success or failure through a toast.
 */
package com.telmeria.bhushandhapodkar.vbs;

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
import com.google.firebase.auth.FirebaseAuth;

public class Forgrtpassword extends AppCompatActivity {
    private EditText ed;
    private Button re;
    private FirebaseAuth mauth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgrtpassword);

        ed=findViewById(R.id.reset);
        re=findViewById(R.id.resetemail);
        mauth=FirebaseAuth.getInstance();
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and never reaches
                // Firebase.
                String email =ed.getText().toString().trim();

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter your email!", Toast.LENGTH_SHORT).show();
                    // The early return skips the Firebase call entirely, so no request is made for
                    // an empty address.
                    return;
                }

                // The request runs asynchronously, and the listener fires once when the task ends.
                mauth.sendPasswordResetEmail(email)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(Forgrtpassword.this, "Check email to reset your password!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Forgrtpassword.this, "Fail to send reset password email!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }
}
