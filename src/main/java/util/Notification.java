/*
 * Shows status feedback on the main screen through toasts and a strip of drawable icons plus at
 * most one text label, which is added to the given layout at construction. Every add, remove-icon
 * and toast call does nothing while disabled. iconsArray remembers icon names in insertion order
 * and ignores duplicates. removeIconNotification clears the strip and rebuilds it from that list,
 * which also discards any text label.
 */
package util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import valbetro.easysignage.CommonMainActivity;
import valbetro.easysignage.R;
import valbetro.easysignage.shared;

import java.util.ArrayList;

public class Notification {
    CommonMainActivity activity;
    public LinearLayout iconNotifLayout;
    ArrayList<String> iconsArray = new ArrayList<>();
    boolean enabled = false;

    public Notification(CommonMainActivity act, RelativeLayout mainlayout, boolean enabled){
        activity = act;
        this.enabled = enabled;
        iconNotifLayout = new LinearLayout(activity);
        // Fixed size in pixels, 900 wide and 120 high, placed 10 pixels from the left edge.
        iconNotifLayout.setLayoutParams(new LinearLayout.LayoutParams(900,120));
        iconNotifLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        iconNotifLayout.setX(10);
        // In right-to-left layouts the children pack to the right, and the strip is slid 70 pixels
        // left, animated from its current position.
        if(act.isRTL()) {
            iconNotifLayout.setHorizontalGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            iconNotifLayout.animate().translationX(-70).start();
        }
        else
            iconNotifLayout.setHorizontalGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mainlayout.addView(iconNotifLayout);
    }

    public void setEnabled(boolean flag){
        this.enabled = flag;
    }

    public void addIconNotification(String iconName) {
        if(enabled) {
            // Duplicate names are ignored. The name is recorded even when addToView finds no
            // matching drawable, so later rebuilds try it again.
            if (!iconsArray.contains(iconName)) {
                addToView(iconName);
                iconsArray.add(iconName);
            }
        }
    }

    public void addText(String text){
        if(enabled) {
            // Removing before adding keeps at most one label in the strip.
            removeText();
            TextView txt = new TextView(activity);
            txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            txt.setText(text);
            txt.setTextSize(20);
            txt.setTextColor(Color.WHITE);
            txt.setShadowLayer(2, 0, 0, Color.BLACK);
            txt.setPadding(10, 0, 10, 0);
            txt.setBackground(shared.main.getResources().getDrawable(R.drawable.round_corners));
            iconNotifLayout.addView(txt);
        }
    }

    public void removeText(){
        // The break ends the loop after the first removal, because later children shift down one
        // index when a view is removed.
        for(int i=0; i<iconNotifLayout.getChildCount(); i++){
            if(iconNotifLayout.getChildAt(i) instanceof TextView){
                iconNotifLayout.removeViewAt(i);
                break;
            }
        }
    }

    public void addToView(String iconName){
        if(enabled) {
            ImageView img = new ImageView(activity);
            img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // getIdentifier returns 0 when no drawable has this name, and in that case nothing is
            // added.
            int id = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
            if (id != 0) {
                img.setImageDrawable(activity.getResources().getDrawable(id));
                img.setPadding(10, 0, 10, 0);
                iconNotifLayout.addView(img);
            }
        }
    }

    public void removeIconNotification(String iconName){
        if(enabled) {
            iconsArray.remove(iconName);
            // Clearing all children and replaying the remaining names rebuilds the icons in their
            // original order; any text label from addText is dropped.
            iconNotifLayout.removeAllViews();
            for (int a=0; a<iconsArray.size(); a++)
                addToView(iconsArray.get(a));
        }
    }

    public void showMsg(String s, boolean short_) {
        if(!enabled) return;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflates the shared toast layout. This overload sets only the text, so the image view
        // keeps whatever the layout defines.
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(s);

        Toast toast = new Toast(activity.getApplicationContext());
        // Right-to-left screens show the toast at the bottom left and others at the bottom right,
        // 20 pixels in from each edge.
        if(activity.isRTL())
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 20, 20);
        else
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 20, 20);
        if(short_)
            toast.setDuration(Toast.LENGTH_SHORT);
        else
            toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public void showMsg(String s, String icon, boolean short_) {
        if(!enabled) return;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        // An empty icon name leaves the layout's own image; otherwise the drawable is looked up by
        // name.
        if(!icon.equals("")) {
            int id = activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
            ImageView image = layout.findViewById(R.id.image);
            image.setImageDrawable(activity.getResources().getDrawable(id));
        }

        TextView text = layout.findViewById(R.id.text);
        text.setText(s);

        Toast toast = new Toast(activity.getApplicationContext());
        if(activity.isRTL())
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 20, 20);
        else
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 20, 20);
        if(short_)
            toast.setDuration(Toast.LENGTH_SHORT);
        else
            toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
