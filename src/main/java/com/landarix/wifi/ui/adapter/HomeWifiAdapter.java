/*
 * Fills each row of the home Wi-Fi list from a ScanResult: the network name, a more icon shown in
 * place of the connect text, and one of three signal icons.
 */
package com.landarix.wifi.ui.adapter;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseAdapter;
import com.landarix.wifi.base.BaseViewHolder;
import com.landarix.wifi.ui.activity.MainActivity;

import java.util.List;

public class HomeWifiAdapter extends BaseAdapter<ScanResult> {
    public HomeWifiAdapter(MainActivity activity, int layoutId, List<ScanResult> listData) {
        super(activity, layoutId, listData);
    }

    @Override
    public void convert(BaseViewHolder holder, ScanResult item, int pos) {
        bindItem(holder, item, pos);
    }

    public void bindItem(BaseViewHolder holder, ScanResult result, int pos) {
        TextView tvName = (TextView) holder.getView(R.id.tvWifiName);
        holder.setVisible(R.id.ivMore, true);
        holder.setVisible(R.id.tvConnect, false);
        tvName.setText(result.SSID);
        // calculateSignalLevel maps the RSSI in dBm to a level from 0 to 2, weakest first, so a
        // very weak scan result gets the first icon and a strong one the third; the three cases
        // cover every value it can return.
        int level = WifiManager.calculateSignalLevel(result.level, 3);
        switch (level) {
            case 0:
                holder.setImageResource(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_1);
                break;
            case 1:
                holder.setImageResource(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_2);
                break;
            case 2:
                holder.setImageResource(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_3);
                break;
        }
    }
}
