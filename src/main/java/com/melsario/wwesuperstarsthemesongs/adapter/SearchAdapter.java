/*
 * Shows video rows like AllThemeAdapter and adds filter, which narrows the rows to items whose
 * title contains the query, ignoring case. The constructor snapshots the caller's list into
 * alltems. filter rebuilds the caller's own list in place from that snapshot and then tells the
 * view to redraw, so the snapshot is the fixed source of every search.
 */
package com.melsario.wwesuperstarsthemesongs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class SearchAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SongItem> items;
    private ArrayList<SongItem> alltems;

    public SearchAdapter(Context context, ArrayList<SongItem> items) {
        this.context = context;
        this.items = items;
        // A copy of the element references, taken once; items added to the caller's list later are
        // not in it and disappear at the next filter call.
        alltems = new ArrayList<SongItem>();
        alltems.addAll(items);
        inflater = LayoutInflater.from(context);

    }

    public void filter(String charText) {
        // Query and title are both lowercased with the default locale, so the query "Theme" finds
        // the title "Entrance theme".
        charText = charText.toLowerCase(Locale.getDefault());
        // items is the caller's list, so clearing it here also changes what the caller holds.
        items.clear();
        if (charText.length() == 0) {
            // An empty query restores every snapshot item in its original order.
            items.addAll(alltems);
        }
        else
        {
            for (SongItem wp : alltems) {
                if (charText.length() != 0 && wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(wp);
                }
            }
        }
        // Without this call, the list view would keep showing the old rows and counts.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView duration, category, title;
        ImageView image;



        public ViewHolder(View v) {
            duration = (TextView) v.findViewById(R.id.txtVideoDuration);
            category = (TextView) v.findViewById(R.id.txtCatName);
            title = (TextView) v.findViewById(R.id.txtVideoTitle);
            image = (ImageView) v.findViewById(R.id.imgVideoImage);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_alltheme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            FontHelper.DEFAULT.applyToLayout(context,(ViewGroup) convertView);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.duration.setText(items.get(position).getDuration());
        holder.category.setText(items.get(position).getCategory());
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load("http://media.example/upload/thumbs/" + items.get(position).getThumbnail()).into(holder.image);
        return convertView;

    }

}
