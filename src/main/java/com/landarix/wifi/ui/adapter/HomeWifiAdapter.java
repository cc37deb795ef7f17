package com.landarix.wifi.ui.adapter;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseAdapter;
import com.landarix.wifi.base.BaseViewHolder;
import com.landarix.wifi.ui.activity.MainActivity;

public class HomeWifiAdapter extends BaseAdapter {
    public HomeWifiAdapter(MainActivity activity, int layoutId, Object listData) {
        super(activity, layoutId, listData);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int pos) {
        // Every item must be a ScanResult, or this cast throws ClassCastException.
        bindItem(holder, (ScanResult) item, pos);
    }

    public void bindItem(BaseViewHolder holder, ScanResult listData, int pos) {
        LinearLayout itemLayout = (LinearLayout) holder.getView(R.id.itemLayout);
        ImageView ivSignal = (ImageView) holder.getView(R.id.ivWifiSignal);
        TextView tvName = (TextView) holder.getView(R.id.tvWifiName);
        LinearLayout tvConnect = (LinearLayout) holder.getView(R.id.tvConnect);
        ImageView ivMore = (ImageView) holder.getView(R.id.ivMore);
        // Set on every bind, so each row shows the more icon and hides the connect button whatever
        // it showed before.
        holder.setVisible(R.id.ivMore, true);
        holder.setVisible(R.id.tvConnect, false);
        tvName.setText(listData.SSID);
        // Maps the RSSI in dBm to 0..2, one icon per level. A reading at or below the platform's
        // lowest threshold gives 0, and one at or above its highest gives 2.
        int level = WifiManager.calculateSignalLevel(listData.level, 3);
        switch (level) {
            case 0:
                holder.setImageResource2(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_1);
                break;
            case 1:
                holder.setImageResource2(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_2);
                break;
            case 2:
                holder.setImageResource2(R.id.ivWifiSignal, R.mipmap.ic_home_item_wifi_3);
                break;
        }
    }
}
