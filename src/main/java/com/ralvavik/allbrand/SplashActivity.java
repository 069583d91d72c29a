/*
 * Shows the splash logo with a fade-in, then after a fixed delay opens MainActivity and closes
 * itself. Meanwhile it reads eight ad settings from the root of the Firebase Realtime Database
 * into static AppItem fields that later screens read. The timer and the reads do not depend on
 * each other: each read fills its field whenever its reply arrives, and nothing waits for the
 * reads before MainActivity starts. The two app-id reads also copy their value into the package's
 * manifest metadata bundle.
 */
package com.ralvavik.allbrand;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralvavik.allbrand.utils.AppItem;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before MainActivity opens; 6000 gives six seconds of splash.
     */
    private static int SPLASH_TIME_OUT = 6000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        final ImageView splashLogo = findViewById(R.id.splashLogo);
        fadeIn(splashLogo);
        // The Handler is created on the main thread in onCreate, so the runnable later runs on
        // that thread and may start activities and animate views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Left with Back during the splash: MainActivity is not opened.
                if (isFinishing()) return;
                /* Start the main activity. */
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(mainIntent);

                fadeOut(splashLogo);
                // finish() removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);

        // Read the ad settings from Firebase
        FirebaseDatabase.getInstance().getReference().child("type").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Stores the "type" node as the ad network choice; Tab_Home uses AdMob when this
                // equals "admob" and AppLovin for any other value.
                AppItem.adType = dataSnapshot.getValue(String.class);
            }

            // A cancelled read does not assign the field, so it keeps whatever value it already
            // had; every onCancelled below behaves the same way.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Each remaining read follows the same pattern: one single-value request for a root child,
        // with its string copied into the matching static AppItem field when the reply arrives.
        FirebaseDatabase.getInstance().getReference().child("admob_interstitial").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.admob_interstitial = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("admob_banner").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.admob_banner = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("admob_app_id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is stored before the metadata step, so AppItem.admob_app_id is set
                // even if that step throws.
                AppItem.admob_app_id = dataSnapshot.getValue(String.class);
                try {
                    // GET_META_DATA makes the package manager include the manifest meta-data
                    // bundle; metaData is null when the manifest declares none, and the
                    // NullPointerException catch absorbs that case.
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // Puts the fetched id under the metadata key that the Google Mobile Ads SDK
                    // uses for its application id.
                    ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AppItem.admob_app_id);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("admob_app_open").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.admob_app_open = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        FirebaseDatabase.getInstance().getReference().child("applovin_interstitial").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.applovin_interstitial = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("applovin_banner").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.applovin_banner = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("applovin_app_id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Same metadata update as for admob_app_id, here under the AppLovin SDK key name.
                AppItem.applovin_app_id = dataSnapshot.getValue(String.class);
                try {
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    ai.metaData.putString("applovin.sdk.key", AppItem.applovin_app_id);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.getInstance().getReference().child("applovin_app_open").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppItem.applovin_app_open = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Both fade helpers load their animation resource through the application context and start it
     * on the given view; fadeIn runs at startup and fadeOut runs just before the splash closes.
     */
    private void fadeIn(View img) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        img.startAnimation(animation);
    }

    private void fadeOut(View img) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        img.startAnimation(animation);
    }
}
