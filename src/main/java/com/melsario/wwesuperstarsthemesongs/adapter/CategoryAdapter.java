/*
 * Adapts a caller-supplied list of SongItem categories to rows showing the category name and an
 * image, which Glide loads from the category folder address plus getCatImage(). Rows are recycled
 * through a ViewHolder kept in the view tag.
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

public class CategoryAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; only getCatName and getCatImage are read, the fields that fetchCategories
     * in SplashActivity sets.
     */
    private ArrayList<SongItem> items;

    public CategoryAdapter(Context context, ArrayList<SongItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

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
        // Position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    private class ViewHolder {
        TextView name;
        ImageView image;

        public ViewHolder(View v) {
            name = (TextView) v.findViewById(R.id.txtCatName);
            image = (ImageView) v.findViewById(R.id.imgCatImage);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Font setup runs once per inflated row; recycled rows skip it.
            FontHelper.DEFAULT.applyToLayout(context,(ViewGroup) convertView);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(items.get(position).getCatName());
        // getCatImage() must be a file name relative to the category folder, since it is appended
        // to that fixed address.
        Glide.with(context).load("http://media.example/upload/category/" + items.get(position).getCatImage()).into(holder.image);
        return convertView;

    }

}
