/*
 * Launch screen that checks two runtime permissions and starts GameRhActivity only when both are
 * granted. checkAppPermision either requests permissions or proceeds straight to the game. The
 * permission result then either proceeds or shows a dialog that offers the app settings screen or
 * closing. Returning from settings uses the same request code and reruns the check, so the loop
 * continues until everything is granted or the user closes.
 */
package com.game.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GameRhSplashActivity extends Activity {

    /**
     * The builder is created lazily and reused across repeated denials; each showPermissionDialog
     * call overwrites its title, message and buttons before showing it.
     */
    AlertDialog.Builder m_NormalDialog;
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Rebuilt on every check, this list holds only the permissions that are not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * The same code is used for the permission request and the settings launch, so both results
     * lead back into the checking flow.
     */
    private final int mRequestCode = 100009;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppPermision();
    }

    private void startGameActivity() {
        Intent intent = new Intent(this, GameRhActivity.class);
        startActivity(intent);
        // Finishing the splash removes it from the back stack, so pressing back in the game does
        // not return here.
        finish();
    }

    private void checkAppPermision() {
        Log.d("SplashActivity", "checkAppPermision");
        // The list is cleared so that permissions granted since the previous check are not counted
        // as missing.
        mPermissionList.clear();//清空没有通过的权限
        /*
        逐个判断你要的权限是否已经通过
         */
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {
            // The request covers the whole permissions array; mPermissionList only decides whether
            // any request is needed.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            startGameActivity();//说明权限都已经通过
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestCode == requestCode) {
            // An empty result array leads to no action, so neither the game nor the dialog is
            // shown.
            if (grantResults.length > 0) {
                List<String> mPermissionDenied = new ArrayList<>();
                for (int i = 0; i < grantResults.length; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // permissions and grantResults are parallel arrays. For example,
                        // grantResults {GRANTED, DENIED} yields [WRITE_EXTERNAL_STORAGE], which
                        // then triggers the dialog.
                        mPermissionDenied.add(permissions[i]);
                    }
                }
                if (mPermissionDenied.size() == 0) {
                    startGameActivity();
                } else {
                    showPermissionDialog(mPermissionDenied);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen: check the permissions again.
        if (mRequestCode == requestCode) {
            // The settings screen does not report grants, so the permissions are checked again
            // from scratch.
            checkAppPermision();
        }
    }

    private void showPermissionDialog(List<String> deniedList) {
        if (null == m_NormalDialog) {
            m_NormalDialog = new AlertDialog.Builder(this);
        }
        m_NormalDialog.setTitle("提示");
        // List.toString renders the denied names in brackets, separated by commas.
        m_NormalDialog.setMessage("需要权限：" + deniedList.toString());
        m_NormalDialog.setPositiveButton("前往应用设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI carrying this app's package name opens this app's own details
                // page.
                intent.setData(Uri.fromParts("package", GameRhSplashActivity.this.getPackageName(), null));
                // Launching for a result with mRequestCode makes onActivityResult rerun the
                // permission check on return.
                startActivityForResult(intent, mRequestCode);
            }
        });
        m_NormalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(GameRhSplashActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                // Closing ends the splash without ever starting the game.
                finish();
            }
        });
        m_NormalDialog.show();
    }
}
