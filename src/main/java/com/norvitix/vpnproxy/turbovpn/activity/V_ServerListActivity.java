/*
 * Shows the servers from AdManager.serverList in a vertical RecyclerView. A search bar can replace
 * the header and narrows the list by name as the user types. Back presses, from the system or
 * either back icon, may first pass through an interstitial, but only while the VPN is connected
 * and back-press interstitials are enabled. Each resume shows a banner and loads one into the
 * googleBanner container.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.adapter.ServerListAdapter;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

public class V_ServerListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ServerListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<ServerModel> servers;
    /**
     * This static field points to the same list object as servers and AdManager.serverList, not a
     * copy. The search filter always reads it, so each keystroke filters the full list rather than
     * the previous result.
     */
    public static ArrayList<ServerModel> serverList;
    public EditText etSearch;
    public RelativeLayout mainLayout;
    public LinearLayout etStatusLayout;
    public ImageView imgBack, imgSearch, imgBack1, imgCross;
    public LinearLayout googleBanner;
    public FrameLayout frameBanner;


    @Override
    public void onBackPressed() {
        // The back press only happens once the interstitial's close callback fires. Without the
        // VPN or the back-press setting, it happens at once.
        if (AdManager.vpnConnected)
        {
            if (AdManager.interstitialOnBackPress) {
                AdManager.showInterstitial(this, AdManager.interstitialAdUnitId, new AdManager.CloseCallback() {
                    @Override
                    public void Close_IsAds() {
                        // The qualified super is needed because a plain super inside the anonymous
                        // callback would refer to the callback's own class.
                        V_ServerListActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        YandexMetrica.reportEvent("oncreate serverlist act");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        frameBanner = findViewById(R.id.frame_banner);
        googleBanner = findViewById(R.id.google_banner);
        // Clears the shared banner state flags before onResume shows and loads the banner for this
        // screen.
        AdManager.bannerRequested = false;
        AdManager.bannerLoaded = false;
        imgBack = findViewById(R.id.img_back);
        imgBack1 = findViewById(R.id.img_back_second);
        imgSearch = findViewById(R.id.img_search);
        imgCross = findViewById(R.id.img_colse);
        etStatusLayout = findViewById(R.id.lin_edit_status);
        mainLayout = findViewById(R.id.rel_main);
        recyclerView = findViewById(R.id.serverListRv);
        servers = AdManager.serverList; // Initialize servers with the ArrayList of ServerModel
        serverList = servers;
        etSearch = findViewById(R.id.etSearch);
        etSearch.setText("");
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon swaps the header layout for the search bar, and the cross icon
                // reverses the swap.
                etStatusLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        });
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etStatusLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Clearing the text fires onTextChanged with an empty query. The empty query
                // matches every name, so the full list comes back.
                etSearch.setText("");
                try {
                    // Hiding the keyboard is best effort, and any exception is swallowed.
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception ignored) {

                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text starting with a space is ignored and the shown list stays as it was. For
                // example, " us" does not filter, while "us " does and is trimmed to "us".
                if (!String.valueOf(s).startsWith(" ")) {
                    ArrayList<ServerModel> mRecentList = filter(serverList, String.valueOf(s));
                    ArrayList<ServerModel> newList = new ArrayList<>();
                    // The adapter gets its own copy of the filtered servers
                    adapter.serverList = newList;
                    newList.addAll(mRecentList);
                    // A full refresh is used because the adapter's whole backing list was
                    // replaced.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // At first the adapter shows the unfiltered shared list itself.
        adapter = new ServerListAdapter(servers, V_ServerListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Matches case-insensitively by substring, with both the query and each name trimmed. For
     * example, "Ger" becomes "ger" and matches "Germany 2". It returns a new list in the input
     * order and never changes the input.
     */
    private ArrayList<ServerModel> filter(ArrayList<ServerModel> list, String query) {
        String lowerCaseQuery = query.toLowerCase().trim();
        final ArrayList<ServerModel> filteredList = new ArrayList<>();
        for (ServerModel model : list) {
            final String name = model.getName().toLowerCase().trim();
            if (name.contains(lowerCaseQuery)) {
                filteredList.add(model);
            }
        }
        return filteredList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen shows and loads the banner again
        // with the shared banner unit id.
        AdManager.sharedInstance.showBanner(googleBanner);
        AdManager.sharedInstance.loadBanner(AdManager.bannerAdUnitId, googleBanner);
    }
}
