/*
 * Binds a list of category records to grid cells. Each cell shows the part of the category name
 * before the first "&" and an image loaded with Picasso, rounded by RoundedTransformation. The
 * entry named exactly "All" gets a bundled asset image instead of its own URL. On every other cell
 * a progress bar stays visible until Picasso reports success or error.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.Adpter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.santalu.diagonalimageview.DiagonalImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import whatsapp.group.ngen.com.groupforwhatsapp.R;
import whatsapp.group.ngen.com.groupforwhatsapp.bean.CategoryBean;

public class CategoryAdpater extends BaseAdapter {

    private Context mContext;
    private ArrayList<CategoryBean> categroyList;
    private Resources mResources;
    /**
     * The context is kept both to inflate cells and to hand to Picasso. getCount reads the size of
     * the stored list on each call, so it follows whatever that list holds at the time.
     */
    public CategoryAdpater(Context c,ArrayList<CategoryBean> categroyList) {
        this.mContext = c;
        this.categroyList = categroyList;
        mResources = mContext.getResources();
    }

    @Override
    public int getCount() {
        return categroyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid=convertView;
        // A recycled cell is reused as it is, and only a null convertView inflates a new layout.
        // Child views are looked up again on every bind either way.
        if (convertView==null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.categroy_grid_item, null);
        }
            final TextView txtCategroyName = grid.findViewById(R.id.txtCategroyName);
            DiagonalImageView imgCategoryIcon = grid.findViewById(R.id.imgCategoryIcon);
            final ProgressBar pdLoading = grid.findViewById(R.id.pdLoading);
            // Only the text before the first "&" is shown. For example, "Music & Songs" splits
            // into "Music " and " Songs", and "Music " is displayed. A name without "&" is shown
            // unchanged.
            String[] separated = categroyList.get(position).name.split("&");
            // The bar is made visible again on each bind because a recycled cell may still have it
            // hidden from the category it showed before.
            pdLoading.setVisibility(View.VISIBLE);
            txtCategroyName.setText(separated[0]);
            // The full name is compared, so only an exact, case-sensitive "All" takes this branch.
            // It hides the bar at once and loads the asset with no callback.
            if (categroyList.get(position).name.equals("All")) {
                pdLoading.setVisibility(View.GONE);
                Picasso.with(mContext).load("file:///android_asset/" + "icon_allgroup.jpg").transform(new RoundedTransformation(20, 0)).fit().into(imgCategoryIcon);
            } else {
                // Both callbacks hide the bar, so a failed image load does not leave the spinner
                // running in the cell.
                Picasso.with(mContext).load(categroyList.get(position).image).transform(new RoundedTransformation(20, 0)).fit().into(imgCategoryIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        pdLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        pdLoading.setVisibility(View.GONE);
                    }
                });
            }
        return grid;
    }
}
