/*
 * Builds a typed holder for the booking screen's layout. inflate creates the view tree from
 * R.layout.activity_book_car, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id in a fixed order and passes the found views to a private
 * constructor, which stores them in public final fields. If any lookup comes back null, bind stops
 * at that id and throws a NullPointerException naming it, so a binding object exists only when
 * every listed view was found. Callers reach the views through the fields and the root through
 * getRoot; the holder keeps no other state.
 */
package com.valrovan.asapcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.goodiebag.carouselpicker.CarouselPicker;

/**
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private. Every field is final and set once, so a binding always refers to the same views for its
 * whole life.
 */
public final class ActivityBookCarBinding implements ViewBinding {

    /**
     * Exposed through getRoot rather than as a public field. It is typed FrameLayout because bind
     * casts the root it receives to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView approveTitle;

    @NonNull
    public final TextView bookingFor;

    @NonNull
    public final TextView bookingTitle;

    /**
     * Declared as TextView even though the id is btnBook, so only TextView methods are available
     * without a cast. A Button in the layout would still bind here, since Button extends TextView.
     */
    @NonNull
    public final TextView btnBook;

    /**
     * Unlike btnBook, this field is a Button. The layout must supply a Button or a subclass for
     * this id, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final Button btnCancelTrip;

    @NonNull
    public final TextView btnWait;

    /**
     * A CarouselPicker from a third-party library. Nothing in this class configures it, so items
     * and listeners must be set by the caller after binding.
     */
    @NonNull
    public final CarouselPicker carPicker;

    /**
     * checkMyself and checkSomeone are two independent CheckBoxes. Nothing in this class makes
     * them exclusive, so any either-or behaviour has to be enforced by the code that uses the
     * binding.
     */
    @NonNull
    public final CheckBox checkMyself;

    @NonNull
    public final CheckBox checkSomeone;

    @NonNull
    public final CheckBox ckDriverOnly;

    /**
     * edDestination and note are MaterialEditText, while txtForname and txtPhone are
     * TextInputEditText. The two kinds expose different APIs, so code reading or validating text
     * must treat them according to their declared type.
     */
    @NonNull
    public final MaterialEditText edDestination;

    @NonNull
    public final TextView fornameTitle;

    @NonNull
    public final FrameLayout frameBGre;

    @NonNull
    public final CardView frameBack;

    @NonNull
    public final CardView frameButtonBook;

    @NonNull
    public final LinearLayout frameDriverDetail1;

    @NonNull
    public final LinearLayout frameDriverDetail12;

    @NonNull
    public final CardView frameGoToHome;

    @NonNull
    public final CardView frameImageDriver;

    @NonNull
    public final LinearLayout frameImageDriverAndTel;

    @NonNull
    public final CardView frameListTrip;

    @NonNull
    public final CardView frameMemberGroupLogin;

    @NonNull
    public final LinearLayout frameRatingDriverOnly;

    @NonNull
    public final LinearLayout frameRatingNormal;

    @NonNull
    public final FrameLayout frameShapeTop;

    @NonNull
    public final LinearLayout frameSharpTop2;

    @NonNull
    public final CardView frameTel;

    @NonNull
    public final LinearLayout frameWaitConfirm;

    @NonNull
    public final ImageView ivImageCar;

    @NonNull
    public final ImageView ivImageDriver;

    @NonNull
    public final ImageView ivPicCarPlate;

    @NonNull
    public final ImageView ivPickupTimes;

    @NonNull
    public final ImageView ivReturnTimes;

    @NonNull
    public final ImageView ivShowOneCar;

    @NonNull
    public final RelativeLayout layoutForname;

    @NonNull
    public final RelativeLayout layoutPhone;

    @NonNull
    public final RelativeLayout loading;

    @NonNull
    public final MaterialEditText note;

    @NonNull
    public final Button noteCancel;

    @NonNull
    public final RelativeLayout noteDialog;

    @NonNull
    public final Button noteSend;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final TextView phoneTitle;

    /**
     * ratingBar and ratingBarDriverOnly are separate AppCompatRatingBar instances. Each sits under
     * its own frame field (frameRatingNormal and frameRatingDriverOnly), and this class sets no
     * value or visibility on either.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final AppCompatRatingBar ratingBarDriverOnly;

    /**
     * No adapter or layout manager is attached here. A RecyclerView shows nothing until the caller
     * sets both.
     */
    @NonNull
    public final RecyclerView rvPicCar;

    @NonNull
    public final SpinKitView spinKit;

    /**
     * A MaterialSpinner from a third-party library. Its items and selection listener are left for
     * the caller to set.
     */
    @NonNull
    public final MaterialSpinner spinnerApprove;

    @NonNull
    public final RelativeLayout topMyself;

    @NonNull
    public final RelativeLayout topSomeone;

    @NonNull
    public final TextView tvNameCar;

    @NonNull
    public final TextView tvNameCarDriverOnly;

    @NonNull
    public final TextView tvNameGroup;

    @NonNull
    public final TextView tvPickupTimes;

    @NonNull
    public final TextView tvPlateCar;

    @NonNull
    public final TextView tvReturnTimes;

    @NonNull
    public final TextInputEditText txtForname;

    @NonNull
    public final TextView txtMyself;

    @NonNull
    public final TextInputEditText txtPhone;

    @NonNull
    public final TextView txtSomeone;

    /**
     * Takes every view positionally. Many parameters share a type, for example TextView or
     * LinearLayout, so swapping two same-typed arguments in the call from bind would still compile
     * and silently bind views to the wrong fields. The argument order there must match this list
     * exactly.
     */
    private ActivityBookCarBinding(@NonNull FrameLayout rootView,
            @NonNull TextView approveTitle,
            @NonNull TextView bookingFor,
            @NonNull TextView bookingTitle,
            @NonNull TextView btnBook,
            @NonNull Button btnCancelTrip,
            @NonNull TextView btnWait,
            @NonNull CarouselPicker carPicker,
            @NonNull CheckBox checkMyself,
            @NonNull CheckBox checkSomeone,
            @NonNull CheckBox ckDriverOnly,
            @NonNull MaterialEditText edDestination,
            @NonNull TextView fornameTitle,
            @NonNull FrameLayout frameBGre,
            @NonNull CardView frameBack,
            @NonNull CardView frameButtonBook,
            @NonNull LinearLayout frameDriverDetail1,
            @NonNull LinearLayout frameDriverDetail12,
            @NonNull CardView frameGoToHome,
            @NonNull CardView frameImageDriver,
            @NonNull LinearLayout frameImageDriverAndTel,
            @NonNull CardView frameListTrip,
            @NonNull CardView frameMemberGroupLogin,
            @NonNull LinearLayout frameRatingDriverOnly, @NonNull LinearLayout frameRatingNormal,
            @NonNull FrameLayout frameShapeTop, @NonNull LinearLayout frameSharpTop2, @NonNull CardView frameTel,
            @NonNull LinearLayout frameWaitConfirm, @NonNull ImageView ivImageCar,
            @NonNull ImageView ivImageDriver, @NonNull ImageView ivPicCarPlate,
            @NonNull ImageView ivPickupTimes, @NonNull ImageView ivReturnTimes, @NonNull ImageView ivShowOneCar,
            @NonNull RelativeLayout layoutForname, @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout loading,
            @NonNull MaterialEditText note, @NonNull Button noteCancel, @NonNull RelativeLayout noteDialog,
            @NonNull Button noteSend, @NonNull TextView noteTitle, @NonNull TextView phoneTitle,
            @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatRatingBar ratingBarDriverOnly,
            @NonNull RecyclerView rvPicCar, @NonNull SpinKitView spinKit, @NonNull MaterialSpinner spinnerApprove,
            @NonNull RelativeLayout topMyself, @NonNull RelativeLayout topSomeone, @NonNull TextView tvNameCar,
            @NonNull TextView tvNameCarDriverOnly, @NonNull TextView tvNameGroup,
            @NonNull TextView tvPickupTimes, @NonNull TextView tvPlateCar, @NonNull TextView tvReturnTimes,
            @NonNull TextInputEditText txtForname, @NonNull TextView txtMyself,
            @NonNull TextInputEditText txtPhone, @NonNull TextView txtSomeone) {
        // Each assignment copies the matching parameter into its final field. The constructor does
        // no checks of its own because bind has already null-checked every view.
        this.rootView = rootView;
        this.approveTitle = approveTitle;
        this.bookingFor = bookingFor;
        this.bookingTitle = bookingTitle;
        this.btnBook = btnBook;
        this.btnCancelTrip = btnCancelTrip;
        this.btnWait = btnWait;
        this.carPicker = carPicker;
        this.checkMyself = checkMyself;
        this.checkSomeone = checkSomeone;
        this.ckDriverOnly = ckDriverOnly;
        this.edDestination = edDestination;
        this.fornameTitle = fornameTitle;
        this.frameBGre = frameBGre;
        this.frameBack = frameBack;
        this.frameButtonBook = frameButtonBook;
        this.frameDriverDetail1 = frameDriverDetail1;
        this.frameDriverDetail12 = frameDriverDetail12;
        this.frameGoToHome = frameGoToHome;
        this.frameImageDriver = frameImageDriver;
        this.frameImageDriverAndTel = frameImageDriverAndTel;
        this.frameListTrip = frameListTrip;
        this.frameMemberGroupLogin = frameMemberGroupLogin;
        this.frameRatingDriverOnly = frameRatingDriverOnly;
        this.frameRatingNormal = frameRatingNormal;
        this.frameShapeTop = frameShapeTop;
        this.frameSharpTop2 = frameSharpTop2;
        this.frameTel = frameTel;
        this.frameWaitConfirm = frameWaitConfirm;
        this.ivImageCar = ivImageCar;
        this.ivImageDriver = ivImageDriver;
        this.ivPicCarPlate = ivPicCarPlate;
        this.ivPickupTimes = ivPickupTimes;
        this.ivReturnTimes = ivReturnTimes;
        this.ivShowOneCar = ivShowOneCar;
        this.layoutForname = layoutForname;
        this.layoutPhone = layoutPhone;
        this.loading = loading;
        this.note = note;
        this.noteCancel = noteCancel;
        this.noteDialog = noteDialog;
        this.noteSend = noteSend;
        this.noteTitle = noteTitle;
        this.phoneTitle = phoneTitle;
        this.ratingBar = ratingBar;
        this.ratingBarDriverOnly = ratingBarDriverOnly;
        this.rvPicCar = rvPicCar;
        this.spinKit = spinKit;
        this.spinnerApprove = spinnerApprove;
        this.topMyself = topMyself;
        this.topSomeone = topSomeone;
        this.tvNameCar = tvNameCar;
        this.tvNameCarDriverOnly = tvNameCarDriverOnly;
        this.tvNameGroup = tvNameGroup;
        this.tvPickupTimes = tvPickupTimes;
        this.tvPlateCar = tvPlateCar;
        this.tvReturnTimes = tvReturnTimes;
        this.txtForname = txtForname;
        this.txtMyself = txtMyself;
        this.txtPhone = txtPhone;
        this.txtSomeone = txtSomeone;
    }

    /**
     * Meets the ViewBinding contract. The returned view is the one bind received, so an activity
     * can pass it to setContentView to show the bound layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. Because no parent is given, the inflater has no
     * ViewGroup from which to build layout params for the root.
     */
    @NonNull
    public static ActivityBookCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it. With attachToParent false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static ActivityBookCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false. LayoutInflater.inflate returns the parent
        // instead of the new root when it attaches, and bind needs the layout's own root, so
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_book_car, parent, false);
        if (attachToParent) {
            // Adds the freshly inflated root as the last child of parent. This happens before
            // bind, so the views are already in the hierarchy when the binding is created.
            parent.addView(root);
        }
        // Any missing view makes this call throw. If attachToParent was true, the root has already
        // been added to parent by then.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be a FrameLayout, because it is cast to one at the end, and
     * every id listed below must resolve to a view of the declared type. A wrong type fails with a
     * ClassCastException at the assignment from the generic findChildViewById, before the null
     * check runs.
     */
    @NonNull
    public static ActivityBookCarBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Labeled block. Each failed lookup breaks out of it, skipping the return and reaching the
        // throw below, while id still holds the id that failed. Lookups run in the order written,
        // so only the first missing view is reported and later ones are not checked.
        missingId: {
            id = R.id.approve_title;
            // findChildViewById searches the views under rootView for this id and returns null
            // when none matches. The null result is what triggers the break.
            TextView approveTitle = ViewBindings.findChildViewById(rootView, id);
            if (approveTitle == null) {
                break missingId;
            }

            id = R.id.booking_for;
            TextView bookingFor = ViewBindings.findChildViewById(rootView, id);
            if (bookingFor == null) {
                break missingId;
            }

            id = R.id.booking_title;
            TextView bookingTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookingTitle == null) {
                break missingId;
            }

            // Worked case: if the layout has no btnBook, the lookups of approve_title, booking_for
            // and booking_title succeed, id becomes R.id.btnBook, the lookup returns null, and
            // control leaves the block carrying that id.
            id = R.id.btnBook;
            TextView btnBook = ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            id = R.id.btnCancelTrip;
            Button btnCancelTrip = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelTrip == null) {
                break missingId;
            }

            id = R.id.btnWait;
            TextView btnWait = ViewBindings.findChildViewById(rootView, id);
            if (btnWait == null) {
                break missingId;
            }

            id = R.id.carPicker;
            // The CarouselPicker type here must match the class used in the layout. A plain view
            // with the same id would fail the cast instead of returning null.
            CarouselPicker carPicker = ViewBindings.findChildViewById(rootView, id);
            if (carPicker == null) {
                break missingId;
            }

            id = R.id.check_myself;
            CheckBox checkMyself = ViewBindings.findChildViewById(rootView, id);
            if (checkMyself == null) {
                break missingId;
            }

            id = R.id.check_someone;
            CheckBox checkSomeone = ViewBindings.findChildViewById(rootView, id);
            if (checkSomeone == null) {
                break missingId;
            }

            id = R.id.ckDriverOnly;
            CheckBox ckDriverOnly = ViewBindings.findChildViewById(rootView, id);
            if (ckDriverOnly == null) {
                break missingId;
            }

            id = R.id.edDestination;
            // Declared as the third-party MaterialEditText. A different edit-text class at this id
            // would throw a ClassCastException rather than report the id as missing.
            MaterialEditText edDestination = ViewBindings.findChildViewById(rootView, id);
            if (edDestination == null) {
                break missingId;
            }

            id = R.id.forname_title;
            TextView fornameTitle = ViewBindings.findChildViewById(rootView, id);
            if (fornameTitle == null) {
                break missingId;
            }

            id = R.id.frameBGre;
            FrameLayout frameBGre = ViewBindings.findChildViewById(rootView, id);
            if (frameBGre == null) {
                break missingId;
            }

            id = R.id.frame_back;
            CardView frameBack = ViewBindings.findChildViewById(rootView, id);
            if (frameBack == null) {
                break missingId;
            }

            id = R.id.frameButtonBook;
            CardView frameButtonBook = ViewBindings.findChildViewById(rootView, id);
            if (frameButtonBook == null) {
                break missingId;
            }

            id = R.id.frameDriverDetail1;
            LinearLayout frameDriverDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (frameDriverDetail1 == null) {
                break missingId;
            }

            id = R.id.frameDriverDetail12;
            LinearLayout frameDriverDetail12 = ViewBindings.findChildViewById(rootView, id);
            if (frameDriverDetail12 == null) {
                break missingId;
            }

            id = R.id.frame_go_to_home;
            CardView frameGoToHome = ViewBindings.findChildViewById(rootView, id);
            if (frameGoToHome == null) {
                break missingId;
            }

            id = R.id.frameImageDriver;
            CardView frameImageDriver = ViewBindings.findChildViewById(rootView, id);
            if (frameImageDriver == null) {
                break missingId;
            }

            id = R.id.frameImageDriverAndTel;
            LinearLayout frameImageDriverAndTel = ViewBindings.findChildViewById(rootView, id);
            if (frameImageDriverAndTel == null) {
                break missingId;
            }

            id = R.id.frame_list_trip;
            CardView frameListTrip = ViewBindings.findChildViewById(rootView, id);
            if (frameListTrip == null) {
                break missingId;
            }

            id = R.id.frame_member_group_login;
            CardView frameMemberGroupLogin = ViewBindings.findChildViewById(rootView, id);
            if (frameMemberGroupLogin == null) {
                break missingId;
            }

            id = R.id.frameRatingDriverOnly;
            LinearLayout frameRatingDriverOnly = ViewBindings.findChildViewById(rootView, id);
            if (frameRatingDriverOnly == null) {
                break missingId;
            }

            id = R.id.frameRatingNormal;
            LinearLayout frameRatingNormal = ViewBindings.findChildViewById(rootView, id);
            if (frameRatingNormal == null) {
                break missingId;
            }

            id = R.id.frameShapeTop;
            FrameLayout frameShapeTop = ViewBindings.findChildViewById(rootView, id);
            if (frameShapeTop == null) {
                break missingId;
            }

            id = R.id.frameSharpTop2;
            LinearLayout frameSharpTop2 = ViewBindings.findChildViewById(rootView, id);
            if (frameSharpTop2 == null) {
                break missingId;
            }

            id = R.id.frameTel;
            CardView frameTel = ViewBindings.findChildViewById(rootView, id);
            if (frameTel == null) {
                break missingId;
            }

            id = R.id.frameWaitConfirm;
            LinearLayout frameWaitConfirm = ViewBindings.findChildViewById(rootView, id);
            if (frameWaitConfirm == null) {
                break missingId;
            }

            id = R.id.ivImageCar;
            ImageView ivImageCar = ViewBindings.findChildViewById(rootView, id);
            if (ivImageCar == null) {
                break missingId;
            }

            id = R.id.ivImageDriver;
            ImageView ivImageDriver = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDriver == null) {
                break missingId;
            }

            id = R.id.ivPicCarPlate;
            ImageView ivPicCarPlate = ViewBindings.findChildViewById(rootView, id);
            if (ivPicCarPlate == null) {
                break missingId;
            }

            id = R.id.ivPickupTimes;
            ImageView ivPickupTimes = ViewBindings.findChildViewById(rootView, id);
            if (ivPickupTimes == null) {
                break missingId;
            }

            id = R.id.ivReturnTimes;
            ImageView ivReturnTimes = ViewBindings.findChildViewById(rootView, id);
            if (ivReturnTimes == null) {
                break missingId;
            }

            id = R.id.iv_show_one_car;
            ImageView ivShowOneCar = ViewBindings.findChildViewById(rootView, id);
            if (ivShowOneCar == null) {
                break missingId;
            }

            id = R.id.layout_forname;
            RelativeLayout layoutForname = ViewBindings.findChildViewById(rootView, id);
            if (layoutForname == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.loading;
            // loading is a RelativeLayout found like any other view. Its visibility is not touched
            // here, so it starts in whatever state the layout declares.
            RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.note;
            // Same id-and-type rule as edDestination: the view with id note must be a
            // MaterialEditText.
            MaterialEditText note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.note_cancel;
            Button noteCancel = ViewBindings.findChildViewById(rootView, id);
            if (noteCancel == null) {
                break missingId;
            }

            id = R.id.note_dialog;
            // Worked case: if note_dialog is absent but note and note_cancel are present, bind
            // breaks here with id set to R.id.note_dialog. The views after it, such as note_send
            // and note_title, are never looked up.
            RelativeLayout noteDialog = ViewBindings.findChildViewById(rootView, id);
            if (noteDialog == null) {
                break missingId;
            }

            id = R.id.note_send;
            Button noteSend = ViewBindings.findChildViewById(rootView, id);
            if (noteSend == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            id = R.id.phone_title;
            TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The AppCompatRatingBar type must match the layout's widget for this id. A plain
            // RatingBar that is not an AppCompatRatingBar would fail the cast.
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingBarDriverOnly;
            AppCompatRatingBar ratingBarDriverOnly = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarDriverOnly == null) {
                break missingId;
            }

            id = R.id.rvPicCar;
            RecyclerView rvPicCar = ViewBindings.findChildViewById(rootView, id);
            if (rvPicCar == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            // SpinKitView comes from a third-party library. The layout must use that class at
            // spin_kit for the cast to succeed.
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.id.spinner_approve;
            // MaterialSpinner is a third-party class. A standard Spinner at spinner_approve would
            // not satisfy this type.
            MaterialSpinner spinnerApprove = ViewBindings.findChildViewById(rootView, id);
            if (spinnerApprove == null) {
                break missingId;
            }

            id = R.id.top_myself;
            RelativeLayout topMyself = ViewBindings.findChildViewById(rootView, id);
            if (topMyself == null) {
                break missingId;
            }

            id = R.id.top_someone;
            RelativeLayout topSomeone = ViewBindings.findChildViewById(rootView, id);
            if (topSomeone == null) {
                break missingId;
            }

            id = R.id.tvNameCar;
            TextView tvNameCar = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCar == null) {
                break missingId;
            }

            id = R.id.tvNameCarDriverOnly;
            TextView tvNameCarDriverOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvNameCarDriverOnly == null) {
                break missingId;
            }

            id = R.id.tv_name_group;
            TextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvNameGroup == null) {
                break missingId;
            }

            id = R.id.tvPickupTimes;
            TextView tvPickupTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupTimes == null) {
                break missingId;
            }

            id = R.id.tvPlateCar;
            TextView tvPlateCar = ViewBindings.findChildViewById(rootView, id);
            if (tvPlateCar == null) {
                break missingId;
            }

            id = R.id.tvReturnTimes;
            TextView tvReturnTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnTimes == null) {
                break missingId;
            }

            id = R.id.txt_forname;
            TextInputEditText txtForname = ViewBindings.findChildViewById(rootView, id);
            if (txtForname == null) {
                break missingId;
            }

            id = R.id.txt_myself;
            TextView txtMyself = ViewBindings.findChildViewById(rootView, id);
            if (txtMyself == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextInputEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txt_someone;
            // Last lookup. Reaching the return below means every listed id resolved to a non-null
            // view of its declared type.
            TextView txtSomeone = ViewBindings.findChildViewById(rootView, id);
            if (txtSomeone == null) {
                break missingId;
            }

            // The cast of rootView is the only check on the root's type and throws a
            // ClassCastException if the root is not a FrameLayout. Arguments follow the
            // constructor's parameter order one to one.
            return new ActivityBookCarBinding((FrameLayout) rootView, approveTitle, bookingFor,
                    bookingTitle, btnBook, btnCancelTrip, btnWait, carPicker, checkMyself,
                    checkSomeone, ckDriverOnly, edDestination, fornameTitle, frameBGre, frameBack,
                    frameButtonBook, frameDriverDetail1, frameDriverDetail12, frameGoToHome,
                    frameImageDriver, frameImageDriverAndTel, frameListTrip, frameMemberGroupLogin,
                    frameRatingDriverOnly, frameRatingNormal, frameShapeTop, frameSharpTop2,
                    frameTel, frameWaitConfirm, ivImageCar, ivImageDriver, ivPicCarPlate,
                    ivPickupTimes, ivReturnTimes, ivShowOneCar, layoutForname, layoutPhone,
                    loading, note, noteCancel, noteDialog, noteSend, noteTitle, phoneTitle,
                    ratingBar, ratingBarDriverOnly, rvPicCar, spinKit, spinnerApprove, topMyself,
                    topSomeone, tvNameCar, tvNameCarDriverOnly, tvNameGroup, tvPickupTimes,
                    tvPlateCar, tvReturnTimes, txtForname, txtMyself, txtPhone, txtSomeone);
        }
        // getResourceName returns the full resource name in the form package:type/entry, for
        // example com.valrovan.asapcar:id/loading. That makes the message name the id exactly as it
        // appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, with id holding the first id that failed. getResourceName
        // throws Resources.NotFoundException for an id the resources do not define. The local
        // missingId does not clash with the label of the same name, because Java keeps labels in a
        // separate namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
