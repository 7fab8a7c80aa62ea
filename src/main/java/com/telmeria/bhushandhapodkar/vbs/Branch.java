/*
 * Acts as a menu screen. After inflating activity_branch it looks up 18 buttons by id and gives
 * each a click listener that starts one other activity with a plain explicit Intent. No extras
 * travel with the Intents and nothing is returned, so each target screen starts from its own
 * onCreate. The only ordering the code relies on is that the layout is set before the lookups,
 * because findViewById searches the inflated view tree.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Branch extends AppCompatActivity {
    /**
     * One field per menu button. Each is assigned once in onCreate and read only to attach its
     * listener, so none of them outlives its use as more than a reference held by the activity.
     */
    private Button first;
    private Button it3;
    private Button etc5;
    private Button etc6;
    private Button ct4toc;
    private Button ct5oom;
    private Button ct5os;
    private Button ct5dbms;
    private Button ct5daa;
    private Button ct5dc;
    private Button ct6cg;
    private Button ce7sc;
    private Button ce7wt;
    private Button ce7os;
    private Button ce8ms;
    private Button ce8esd;
    private Button ce8bics;
    private Button ce8dsgc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below. Without it they return null, and the
        // first setOnClickListener throws a NullPointerException.
        setContentView(R.layout.activity_branch);

        // Each id must exist in activity_branch. An id that the layout lacks yields null here, and
        // the app crashes when that button's listener is attached a few lines later.
        first=findViewById(R.id.firstyear);
        it3=findViewById(R.id.it3sem);
        etc5=findViewById(R.id.etc5sem);
        etc6=findViewById(R.id.etc6sem);
        ct4toc=findViewById(R.id.ct4toc);
        ct5oom=findViewById(R.id.ct5oom);
        ct5os=findViewById(R.id.ct5os);
        ct5dbms=findViewById(R.id.ct5dbms);
        ct5daa=findViewById(R.id.ct5daa);
        ct5dc=findViewById(R.id.ct5dc);
        ct6cg=findViewById(R.id.ct6cg);
        ce7sc=findViewById(R.id.ce7sc);
        ce7wt=findViewById(R.id.ce7wt);
        ce7os=findViewById(R.id.ce7os);
        ce8ms=findViewById(R.id.ce8ms);
        ce8esd=findViewById(R.id.ce8esd);
        ce8bics=findViewById(R.id.ce8bics);
        ce8dsgc=findViewById(R.id.ce8dsgc);
        // The listeners are anonymous classes, so Branch.this names the activity as the Intent's
        // Context. A plain this would refer to the listener, which is not a Context.
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, Firstyear.class);
                // startActivity places the target on top of Branch without finishing it, so Back
                // returns the user to this menu.
                startActivity(open);
            }
        });
        // it3, etc5 and etc6 follow the same pattern as first. Each opens only the class named in
        // its own Intent, so changing a destination means editing that one line.
        it3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, IT3sem.class);
                startActivity(open);
            }
        });
        etc5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, ETC5sem.class);
                startActivity(open);
            }
        });
        etc6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, ETC6sem.class);
                startActivity(open);
            }
        });
        // From here the ct-prefixed buttons each open a separate activity class. If two listeners
        // named the same class, both buttons would simply open the same screen.
        ct4toc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT4semtoc.class);
                startActivity(open);
            }
        });
        ct5oom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT5semoom.class);
                startActivity(open);
            }
        });
        ct5os.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT5semos.class);
                startActivity(open);
            }
        });
        ct5dbms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT5semdbms.class);
                startActivity(open);
            }
        });
        ct5daa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT5semdaa.class);
                startActivity(open);
            }
        });
        ct5dc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT5semdc.class);
                startActivity(open);
            }
        });
        ct6cg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CT6semcg.class);
                startActivity(open);
            }
        });
        // The ce7 and ce8 buttons keep the same shape. Adding a button takes four matching pieces:
        // a field, a layout id, a lookup, and a listener.
        ce7sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE7semsc.class);
                startActivity(open);
            }
        });
        ce7wt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE7semwt.class);
                startActivity(open);
            }
        });
        ce7os.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE7semos.class);
                startActivity(open);
            }
        });
        ce8ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE8semms.class);
                startActivity(open);
            }
        });
        ce8esd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE8semesd.class);
                startActivity(open);
            }
        });
        ce8bics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE8sembics.class);
                startActivity(open);
            }
        });
        // This is the last listener. No button is disabled or hidden, so all 18 are clickable as
        // soon as onCreate returns.
        ce8dsgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(Branch.this, CE8semdsgc.class);
                startActivity(open);
            }
        });
    }
}
