/*
 * Shows the start layout and wires its start button to open V_MainActivity. This activity never
 * calls finish(), so it stays on the back stack beneath the main screen.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvitix.vpnproxy.turbovpn.R;

/**
 * The screen after the splash; its start button opens the main screen.
 */
public class Start_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new V_MainActivity, because the intent sets no flags.
                startActivity(new Intent(Start_Activity.this, V_MainActivity.class));
            }
        });
    }
}
