/*
 * Hosts five fragment tabs below a banner ad in a title-less window and reopens the last chosen
 * tab. onCreate reads the saved index from the "edset" preferences, adds the tabs in order,
 * registers itself as listener and then selects the saved tab. onTabChanged maps the first four
 * tab ids to indexes 0 to 3, and saveTab stores that index. The listener is registered before
 * setCurrentTab, so restoring the tab also passes through onTabChanged.
 */
package br.melteria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends FragmentActivity implements
        TabHost.OnTabChangeListener {
    TabHost.TabSpec tabSpec1, tabSpec2, tabSpec3, tabSpec4, tabSpec5;
    private String mLastTabId;
    int tabnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Same file and key that saveTab writes.
        SharedPreferences prefs = getSharedPreferences("edset", MODE_PRIVATE);
        int tb = prefs.getInt("tabnum", 0); //0 is the default value.

        FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
        // setup must come before addTab, and each tab's fragment is shown inside the
        // R.id.container view.
        tabHost.setup(this, getSupportFragmentManager(), R.id.container);


        // Tab indexes follow the order of addTab calls, from tab1 at 0 to tab5 at 4, and the
        // stored index refers to this order.
        tabSpec1 = tabHost.newTabSpec("tab1");
        tabSpec1.setIndicator("", getResources().getDrawable(R.drawable.square3));
        tabHost.addTab(tabSpec1, WeightFragment.class, null);


        tabSpec2 = tabHost.newTabSpec("tab2");
        tabSpec2.setIndicator("", getResources().getDrawable(R.drawable.rect));
        tabHost.addTab(tabSpec2, RectangleFragment.class, null);


        tabSpec3 = tabHost.newTabSpec("tab3");
        tabSpec3.setIndicator("", getResources().getDrawable(R.drawable.circle));
        tabHost.addTab(tabSpec3, CircleFragment.class, null);

        tabSpec4 = tabHost.newTabSpec("tab4");
        tabSpec4.setIndicator("", getResources().getDrawable(R.drawable.oval));
        tabHost.addTab(tabSpec4, OvalFragment.class, null);

        tabSpec5 = tabHost.newTabSpec("tab5");
        tabSpec5.setIndicator("PP");
        // onTabChanged has no branch for this tab, so choosing it keeps the stored index and the
        // next launch reopens the earlier tab.
        tabHost.addTab(tabSpec5, Privacy.class, null);


        // Set up a listener so that we know when a user clicks a tab.
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(tb);

    }

    public void onTabChanged(String tabId) {
        // mLastTabId skips repeated notifications for the same tab.
        if (mLastTabId != tabId) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();


            // For example, choosing tab3 stores 2, and the next onCreate calls setCurrentTab(2) to
            // reopen the circle tab.
            if ("tab1" == tabId) {
                tabnum = 0;
                saveTab();
            } else if ("tab2" == tabId) {
                tabnum = 1;
                saveTab();
            } else if ("tab3" == tabId) {
                tabnum = 2;
                saveTab();
            } else if ("tab4" == tabId) {
                tabnum = 3;
                saveTab();
            }
            mLastTabId = tabId;

            ft.commit();
        }
    }

    // Remembers the selected tab so it is restored on next launch
    public void saveTab() {
        SharedPreferences edset = getSharedPreferences("edset", MODE_PRIVATE);
        SharedPreferences.Editor editor = edset.edit();
        editor.putInt("tabnum", tabnum);
        // apply writes to disk in the background, unlike commit.
        editor.apply();
    }


}
