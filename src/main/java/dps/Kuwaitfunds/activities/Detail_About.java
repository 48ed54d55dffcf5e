/*
 * Shows a detail screen. onCreate marks the window secure and fills a title, description and image
 * from the launching Intent's extras. It then wires two zoom buttons that step the description's
 * text size through the shared defaultSize field, and btn_back hands off to normal back
 * navigation.
 */
package dps.Kuwaitfunds.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;

import dps.Kuwaitfunds.R;

public class Detail_About extends AppCompatActivity {
    /**
     * Description text size in sp, read and changed by both zoom listeners. It starts at 15 and
     * moves in steps of 2, so it only ever takes odd values.
     */
    int defaultSize=15;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__about);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        final TextView titleView = findViewById(R.id.titleTV);
        final TextView desciption = findViewById(R.id.desciptionTV);
        final ImageView imageView = findViewById(R.id.imageV);
        ImageView zoomInView = findViewById(R.id.zoomIn);
        ImageView zoomOutView = findViewById(R.id.zoomout);
        StatusBarUtil.setTransparent(this);
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            // The three views are filled only when a "title" extra exists. If "dsc" or "img" is
            // missing, Bundle returns its defaults: null text and int 0.
            if (extras.containsKey("title")) {
                titleView.setText(extras.getString("title"));
                desciption.setText(extras.getString("dsc"));
                Glide.with(this).load(extras.getInt("img")).into(imageView);
            }
        }
        titleView.setTextSize(defaultSize);
        zoomInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Traced from 15: 17, 19, …, and 29 still passes the check and becomes 31. From 31
                // the check fails, so the size stops growing.
                if(defaultSize<30){
                    defaultSize=defaultSize+2;
                    desciption.setTextSize(defaultSize);
                }
            }
        });
        zoomOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 31 the size drops through 29 and on down to 15, then 13. At 13 the check
                // fails and further taps do nothing.
                if(defaultSize>14){
                    defaultSize=defaultSize-2;
                    desciption.setTextSize(defaultSize);
                }
            }
        });
    }
    /**
     * Public with a single View parameter, so it has the signature a layout onClick handler needs.
     */
    public void btn_back(View view){
        onBackPressed();
    }
    private int getImage(String imageName) {
        return R.drawable.header_1;
    }

}
