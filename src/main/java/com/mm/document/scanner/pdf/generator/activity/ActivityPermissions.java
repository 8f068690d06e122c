/*
 * Gates entry to MainActivity behind storage and camera permissions. The allow button starts the
 * flow through ReadWriteCameraClickListener, onRequestPermissionsResult hands the system result to
 * EasyPermissions, and EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied
 * with the affected permissions. A large enough grant opens MainActivity and finishes this screen;
 * a denial asks again while any of the three is still missing.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.mm.document.scanner.pdf.generator.R;
import app.binding.PermissionBindingBase;
import app.ui.handlers.PrivacyPolicyClickListener;
import app.ui.handlers.ReadWriteCameraClickListener;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

import java.util.List;

public class ActivityPermissions extends AppCompatActivity implements PermissionCallbacks {

    public PermissionBindingBase binding;



    @Override
    public void onPermissionsGranted(int reqCode, List<String> perms) {

        // Proceeds only when at least three permissions are in the list, matching the three
        // requested by ReadWriteCameraClickListener. With fewer, the user stays on this screen.
        if (perms.size() >= 3) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps the permission screen out of the back stack.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = (PermissionBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        this.binding.allowButton.setOnClickListener(new ReadWriteCameraClickListener(this));
        this.binding.clickHereButton.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what produces the onPermissionsGranted and
        // onPermissionsDenied callbacks; without it neither would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Re-requests all three with request code 99 only while at least one is missing; the toast
        // below is shown either way.
        if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA")) {
            EasyPermissions.requestPermissions(this, this.getString(R.string.rationale_read_Write), 99, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA");
        }
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
    }
}
