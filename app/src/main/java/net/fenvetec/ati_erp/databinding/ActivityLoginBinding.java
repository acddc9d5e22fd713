/*
 * Holds typed references to the views of the activity_login layout, whose root is a LinearLayout.
 * inflate creates the tree and calls bind. bind finds nine children by id, takes loginView from
 * the root itself, and passes all of them to the private constructor. A missing id makes bind
 * throw, so every field of a built instance is non-null.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;
import net.fenvetec.dil.ati_erp.utils.LoadingButton;

/**
 * Implements ViewBinding so getRoot gives the LinearLayout at the top of the tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's LoadingButton type, so bind casts the lookup result to that class.
   */
  @NonNull
  public final LoadingButton btnSignIn;

  @NonNull
  public final Button btnSignInLvl;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView colorChange;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageComepanyLogo;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The same object as rootView. bind sets it from the root rather than by searching, so getRoot()
   * and loginView are one view.
   */
  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnSignIn,
      @NonNull Button btnSignInLvl, @NonNull CheckBox checkBox, @NonNull CardView colorChange,
      @NonNull EditText editEmail, @NonNull EditText editPassword,
      @NonNull ImageView imageComepanyLogo, @NonNull ImageView ivLogo,
      @NonNull LinearLayout loginView, @NonNull LinearLayout otpLayout) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignInLvl = btnSignInLvl;
    this.checkBox = checkBox;
    this.colorChange = colorChange;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.imageComepanyLogo = imageComepanyLogo;
    this.ivLogo = ivLogo;
    this.loginView = loginView;
    this.otpLayout = otpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Adding to it is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first one that returns null breaks out, and id then
    // names that view in the exception.
    missingId: {
      id = R.id.btn_sign_in;
      // If the view under this id is not a LoadingButton, the implicit cast throws
      // ClassCastException instead of breaking out.
      LoadingButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_lvl;
      Button btnSignInLvl = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInLvl == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.color_change;
      CardView colorChange = ViewBindings.findChildViewById(rootView, id);
      if (colorChange == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.image_comepany_logo;
      ImageView imageComepanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageComepanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken straight from the root because findChildViewById only searches below rootView and
      // would not match the root's own id. This cast runs before the otp_layout lookup, so a root
      // that is not a LinearLayout fails with ClassCastException even when otp_layout is missing.
      LinearLayout loginView = (LinearLayout) rootView;

      id = R.id.otp_layout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and tenth arguments are the same
      // view.
      return new ActivityLoginBinding((LinearLayout) rootView, btnSignIn, btnSignInLvl, checkBox,
          colorChange, editEmail, editPassword, imageComepanyLogo, ivLogo, loginView, otpLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if edit_password is absent, edit_email was already found, and the message names
    // edit_password.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
