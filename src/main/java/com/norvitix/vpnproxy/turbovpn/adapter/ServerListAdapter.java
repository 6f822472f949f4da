/*
 * Adapts the server picker list to RecyclerView rows. Each row is an item_server view that shows
 * only the server's name. A tap writes all five fields of that server through ServerPreferences,
 * and the main screen reads them back on resume. The list is held by reference, so changes made to
 * it appear only after the adapter is notified. getItemCount follows its current size.
 */
package com.norvitix.vpnproxy.turbovpn.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.ServerPreferences;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;

import java.util.ArrayList;

/**
 * Rows of the server picker. Tapping a row stores that server as the chosen one and closes the
 * list, so the main screen picks it up when it resumes.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ViewHolder> {
    public ArrayList<ServerModel> serverList;
    public final Activity activity;

    public ServerListAdapter(ArrayList<ServerModel> serverList, Activity activity) {
        this.serverList = serverList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The server is captured for this bind, so a recycled holder gets a new listener for the
        // server at its new position.
        final ServerModel server = serverList.get(position);
        holder.name.setText(server.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written under the keys ServerPreferences.getServer() reads back.
                ServerPreferences preferences = new ServerPreferences(activity);
                preferences.editor.putString("server_country", server.name);
                preferences.editor.putString("server_flag", server.flag);
                preferences.editor.putString("server_ovpn", server.ovpn);
                preferences.editor.putString("server_ovpn_user", server.ovpnUserName);
                preferences.editor.putString("server_ovpn_password", server.ovpnUserPassword);
                // commit() runs before finish(), so the values are stored before the main screen
                // resumes and reads them.
                preferences.editor.commit();
                // The tap closes the hosting activity, which returns to the screen that opened it.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder rather than on each bind.
            name = itemView.findViewById(R.id.txt_server_name);
        }
    }
}
