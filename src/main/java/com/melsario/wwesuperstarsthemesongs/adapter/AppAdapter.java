/*
 * Lists the entries of the shared FaqData.downloads list, reading that list directly on every call
 * so the rows follow its current contents. Each row shows the item's getAlbum() text and a logo
 * whose Firebase Storage path is getYear(); the download URL arrives asynchronously and is drawn
 * by Glide. Tapping a row opens the store details page whose id parameter is getLength() and
 * increments a logged tap counter.
 */
package com.melsario.wwesuperstarsthemesongs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

public class AppAdapter extends BaseAdapter {
    /**
     * Counts taps on all rows of this adapter together, not per row, for as long as the adapter
     * lives.
     */
    private int clickCount = 0;

    Context context;
    private final LayoutInflater inflater;

    public AppAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return FaqData.downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return FaqData.downloads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView logo;
        TextView name;
        LinearLayout mainLayout;
        /**
         * Storage path last bound to this holder, which the success callback compares against.
         */
        String logoPath;

        public ViewHolder(View v) {
            logo = (ImageView) v.findViewById(R.id.iv_app_logo);
            name = (TextView) v.findViewById(R.id.tv_app_name);
            mainLayout = (LinearLayout) v.findViewById(R.id.MainLayout);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_apps,
                    parent, false);
            FontHelper.DEFAULT.applyToLayout(context,(ViewGroup) convertView);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Rows are bound by position from the shared list, so the position must be below that
        // list's current size.
        holder.name.setText(FaqData.downloads.get(position).getAlbum());

        // load the app logo from its download URL in Firebase storage, unless the row has been
        // recycled for another app by the time the URL arrives
        final ViewHolder viewHolder = holder;
        final String logoPath = FaqData.downloads.get(position).getYear();
        viewHolder.logoPath = logoPath;
        FirebaseStorage.getInstance().getReference().child(logoPath).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                if (logoPath.equals(viewHolder.logoPath)) {
                    Glide.with(context).load(uri.toString()).into(viewHolder.logo);
                }
            }
        });

        // A fresh listener is set on each bind, so a recycled row opens the app for its current
        // position, not the one it first showed.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can handle the intent, the exception is only printed, and the counter
                // below still goes up.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + FaqData.downloads.get(position).getLength())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (clickCount % 2 == 0) {

                }
                clickCount++;

                Log.w("Conter", String.valueOf(clickCount));
            }
        });
        return convertView;

    }

}
