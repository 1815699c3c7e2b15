/*
 * Binds a list of Noti_Model entries to RecyclerView rows inflated from
 * activity_notification_item, copying each entry's title, subtitle and date into the row's three
 * text views. NotiHolder looks the views up once when a row is created, so binding a row only sets
 * text.
 */
package zensavan.cch.Notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zensavan.cch.R;

import java.util.ArrayList;

/**
 * A row for each notification with its title, details and date.
 */
public class Noti_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter holds the caller's list object itself, so entries the caller adds appear only
     * after the caller notifies the adapter.
     */
    private ArrayList<Noti_Model> list;
    private Context mContext;

    public Noti_Adapter(ArrayList<Noti_Model> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout's size params take effect.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_notification_item, parent, false);
        return new NotiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only makes NotiHolder, so the casts
        // below always succeed.
        Noti_Model model = list.get(position);
        ((NotiHolder) holder).title.setText(model.getTitle());
        ((NotiHolder) holder).subtitle.setText(model.getSubtitle());
        ((NotiHolder) holder).date.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class NotiHolder extends RecyclerView.ViewHolder {
        TextView title, subtitle, date;

        public NotiHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.noti_title);
            subtitle = (TextView) v.findViewById(R.id.noti_subtitle);
            date = (TextView) v.findViewById(R.id.noti_date);
        }
    }
}
