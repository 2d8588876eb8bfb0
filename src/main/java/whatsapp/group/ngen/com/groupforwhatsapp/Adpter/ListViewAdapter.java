/*
 * Shows a searchable list of groups, each row with a name, an image and Join, Share and Report
 * actions. The image is fetched from CommanUtils.IMAGE_URL plus the last path segment of the group
 * link. Join opens the link through an intent restricted to package com.whatsapp, counting joins
 * in the shared CommanUtils.intAdmobJolink so that every third join shows a loaded interstitial
 * first; that link is then opened from onAdClosed using positionItem. filter rebuilds groupList
 * from the unfiltered copy tempList and writes the new count into SelectedCategory.txtGroupCount.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.Adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.santalu.diagonalimageview.DiagonalImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import whatsapp.group.ngen.com.groupforwhatsapp.Category.SelectedCategory;
import whatsapp.group.ngen.com.groupforwhatsapp.R;
import whatsapp.group.ngen.com.groupforwhatsapp.bean.GroupBean;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.AdMobUtils;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.FacebookAdsUtils;

public class ListViewAdapter extends BaseAdapter {
    /**
     * The displayed list is the same object the caller passed in, and filter clears and refills it
     * in place.
     */
    ArrayList<GroupBean> groupList;
    Context context;
    Activity activity;
    /**
     * A snapshot of the full list is taken in the constructor. filter searches only this copy, so
     * clearing or narrowing the query can bring rows back.
     */
    ArrayList<GroupBean> tempList;
    FacebookAdsUtils facebookAdsUtils;
    AdMobUtils admob;
    InterstitialAd mInterstitialAd;
    private static LayoutInflater inflater = null;
    /**
     * Holds the row whose join is waiting behind the interstitial; onAdClosed reads it to open
     * that row's link.
     */
    int positionItem=0;
    public ListViewAdapter(SelectedCategory selectActivity, ArrayList<GroupBean> groupList) {
        this.groupList = groupList;
        context = selectActivity;
        activity = selectActivity;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tempList = new ArrayList<GroupBean>();
        tempList.addAll(groupList);
        if (groupList.isEmpty()) {
            CommanUtils.showToast(context, "No result");
        }
        facebookAdsUtils = new FacebookAdsUtils(selectActivity);
        admob = new AdMobUtils(selectActivity);
        mInterstitialAd = new InterstitialAd(selectActivity);
        // The first interstitial is requested at the end of the constructor, and a new one after
        // every close or failed load, so an ad can be ready for the next third join.
        mInterstitialAd.setAdUnitId(selectActivity.getResources().getString(R.string.admob_init_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                admob.requestNewInterstitial(mInterstitialAd);
                // Resetting the counter to 0 here restarts the three-click cycle. The deferred
                // link is then opened, so the ad delays the join rather than replacing it.
                CommanUtils.intAdmobJolink = 0;
                GroupBean groupModel = ListViewAdapter.this.groupList.get(positionItem);
                openWhatsapp(groupModel.link);


            }

            @Override
            public void onAdFailedToLoad(int i) {
                admob.requestNewInterstitial(mInterstitialAd);
                super.onAdFailedToLoad(i);
            }

        });
        admob.requestNewInterstitial(mInterstitialAd);

    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without using convertView, so each holder belongs to
        // one row and its listeners capture that row's final position.
        final Holder holder = new Holder();
        final View rowView = inflater.inflate(R.layout.custom_listview, null);
        holder.textView = rowView.findViewById(R.id.tv_group_names);
        holder.textView.setText(groupList.get(position).name);
        holder.txtShare = rowView.findViewById(R.id.txtShare);
        holder.txtJoin = rowView.findViewById(R.id.txtJoin);
        holder.txtReport = rowView.findViewById(R.id.txtReport);
        holder.circleImageView = rowView.findViewById(R.id.circleImageview);
        holder.pdLoading = rowView.findViewById(R.id.pdLoading);
        holder.pdLoading.setVisibility(View.VISIBLE);
        // The image name is the text after the last '/'. For example, a link ending in "a/b/XYZ"
        // gives "XYZ"; with no '/', lastIndexOf returns -1 and the whole link is used.
        final String fileName = groupList.get(position).link.substring(groupList.get(position).link.lastIndexOf('/') + 1);
        // On failure the group_removed drawable is shown. The image is resized to 120x120, and
        // both callbacks hide the row's progress bar.
        Picasso.with(context).load(CommanUtils.IMAGE_URL + fileName)
                .error(R.drawable.group_removed)
                .resize(120, 120)
                .into(holder.circleImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.pdLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.pdLoading.setVisibility(View.GONE);
                    }
                });
        holder.txtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace from 0: the first click makes the counter 1 and opens the link, the second
                // makes it 2 and opens the link, and the third sees 2 and goes to the ad path.
                if (CommanUtils.intAdmobJolink == 2) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        // The position is stored so onAdClosed, which runs after the ad is
                        // dismissed, opens this row's link.
                        positionItem=position;
                    }else {
                        // With no ad loaded, the counter is reset and the link opened directly, so
                        // the join is never blocked on an ad.
                        CommanUtils.intAdmobJolink = 0;
                        GroupBean groupModel = groupList.get(position);
                        openWhatsapp(groupModel.link);
                    }

                } else {
                    CommanUtils.intAdmobJolink++;
                    GroupBean groupModel = groupList.get(position);
                    openWhatsapp(groupModel.link);
                }
            }
        });

        holder.txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        GroupBean groupModel = groupList.get(position);
                        // The share text is the join-group string, the group link, then the
                        // install string and the rate link, sent as plain text through a chooser.
                        ShareCompat.IntentBuilder.from(activity)
                                .setText(activity.getResources().getString(R.string.join_group_link) + "\n" +
                                        groupModel.link
                                        + "\n\n" + activity.getResources().getString(R.string.install_app)
                                        + "\n" + activity.getResources().getString(R.string.rate_us_link))
                                .setType("text/plain")
                                .startChooser();

            }


        });
        holder.txtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBean groupModel = groupList.get(position);
                sendReport(groupModel);

            }
        });
        return rowView;
    }


    /**
     * The query and each name are lower-cased with the default locale and matched as a substring,
     * so "fun" matches "Funny Videos". An empty query restores every row from tempList.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        groupList.clear();
        if (charText.length() == 0) {
            groupList.addAll(tempList);
        } else {
            for (GroupBean group : tempList) {
                if (group.name.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    groupList.add(group);
                }
            }
        }
        // Updates the count label held statically by SelectedCategory before the list is redrawn.
        SelectedCategory.txtGroupCount.setText("" + groupList.size());
        notifyDataSetChanged();

    }

    public class Holder {
        TextView textView, txtShare, txtJoin, txtReport;
        DiagonalImageView circleImageView;
        ProgressBar pdLoading;
    }

    private void openWhatsapp(String grouplink) {
        context.getPackageManager();
        Uri uri = Uri.parse(grouplink);
        // ACTION_VIEW on the group link is limited to one package and shown through a chooser with
        // an empty title.
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.setPackage("com.whatsapp");
        context.startActivity(Intent.createChooser(i, ""));
    }

    void sendReport(GroupBean groupModel) {
        // Sets the static SelectedCategory.isClickOnReport flag before the mail chooser is
        // launched.
        SelectedCategory.isClickOnReport = true;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", activity.getResources().getString(R.string.email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.reposrt));
        // The recipient comes from R.string.email via a mailto URI and the subject from
        // R.string.reposrt. The body carries the group id and name on separate lines.
        emailIntent.putExtra(Intent.EXTRA_TEXT, groupModel.id + "\n" + groupModel.name);
        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));


    }

}
