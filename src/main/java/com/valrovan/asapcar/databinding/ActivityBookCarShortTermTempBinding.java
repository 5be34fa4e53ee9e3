/*
 * Binds the views of the layout resource activity_book_car_short_term_temp to typed final fields,
 * so callers can reach them without their own findViewById calls. The two inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up 38 child views by
 * resource id, one after another. It builds the binding through the private constructor only when
 * every lookup returns a view; on the first null it stops and throws a NullPointerException naming
 * that id. The root must be a FrameLayout, which getRoot returns, and the binding holds no state
 * beyond these view references.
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

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovan.asapcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

import in.goodiebag.carouselpicker.CarouselPicker;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup has returned a view. So every field of a returned binding is non-null. The binding
 * holds strong references to its views, so anything that keeps the binding after the view tree is
 * dropped also keeps all of those views in memory.
 */
public final class ActivityBookCarShortTermTempBinding implements ViewBinding {
    /**
     * Each field's type comes from the cast in bind, not from its name. btnBook and btnWait are
     * TextView while btnCancelTrip is a Button, so only the declared type's methods are available
     * without a further cast. The layout must use a compatible class at each id, or bind fails at
     * that cast.
     */
    public final TextView btnBook;
    public final Button btnCancelTrip;
    public final TextView btnWait;
    public final CarouselPicker carPicker;
    public final CheckBox ckDriverOnly;
    public final FrameLayout frameBGre;
    public final CardView frameBack;
    public final CardView frameButtonBook;
    public final LinearLayout frameDriverDetail1;
    public final LinearLayout frameDriverDetail12;
    public final CardView frameGoToHome;
    public final CardView frameImageDriver;
    public final LinearLayout frameImageDriverAndTel;
    public final CardView frameListTrip;
    public final CardView frameMemberGroupLogin;
    public final LinearLayout frameRatingDriverOnly;
    public final LinearLayout frameRatingNormal;
    public final FrameLayout frameShapeTop;
    public final LinearLayout frameSharpTop2;
    public final CardView frameTel;
    public final LinearLayout frameWaitConfirm;
    public final ImageView ivImageCar;
    public final ImageView ivImageDriver;
    public final ImageView ivPicCarPlate;
    public final ImageView ivPickupTimes;
    public final ImageView ivReturnTimes;
    public final ImageView ivShowOneCar;
    public final RelativeLayout loading;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatRatingBar ratingBarDriverOnly;
    public final RecyclerView rvPicCar;
    /**
     * Kept private and exposed only through getRoot. It is typed FrameLayout because bind casts
     * the root to that class before constructing the binding.
     */
    private final FrameLayout rootView;
    public final SpinKitView spinKit;
    public final TextView tvNameCar;
    public final TextView tvNameCarDriverOnly;
    public final TextView tvNameGroup;
    public final TextView tvPickupTimes;
    public final TextView tvPlateCar;
    public final TextView tvReturnTimes;

    /**
     * Only bind calls this, and it stores each argument with no checks; the null checks all happen
     * beforehand in bind. Arguments are positional, so adding, removing or reordering a view means
     * changing the field list, this parameter list and the call in bind together. Two views of the
     * same type passed in swapped order would still compile and silently bind the wrong fields.
     */
    private ActivityBookCarShortTermTempBinding(FrameLayout rootView, TextView btnBook, Button btnCancelTrip, TextView btnWait, CarouselPicker carPicker, CheckBox ckDriverOnly, FrameLayout frameBGre, CardView frameBack, CardView frameButtonBook, LinearLayout frameDriverDetail1, LinearLayout frameDriverDetail12, CardView frameGoToHome, CardView frameImageDriver, LinearLayout frameImageDriverAndTel, CardView frameListTrip, CardView frameMemberGroupLogin, LinearLayout frameRatingDriverOnly, LinearLayout frameRatingNormal, FrameLayout frameShapeTop, LinearLayout frameSharpTop2, CardView frameTel, LinearLayout frameWaitConfirm, ImageView ivImageCar, ImageView ivImageDriver, ImageView ivPicCarPlate, ImageView ivPickupTimes, ImageView ivReturnTimes, ImageView ivShowOneCar, RelativeLayout loading, AppCompatRatingBar ratingBar, AppCompatRatingBar ratingBarDriverOnly, RecyclerView rvPicCar, SpinKitView spinKit, TextView tvNameCar, TextView tvNameCarDriverOnly, TextView tvNameGroup, TextView tvPickupTimes, TextView tvPlateCar, TextView tvReturnTimes) {
        this.rootView = rootView;
        this.btnBook = btnBook;
        this.btnCancelTrip = btnCancelTrip;
        this.btnWait = btnWait;
        this.carPicker = carPicker;
        this.ckDriverOnly = ckDriverOnly;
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
        this.loading = loading;
        this.ratingBar = ratingBar;
        this.ratingBarDriverOnly = ratingBarDriverOnly;
        this.rvPicCar = rvPicCar;
        this.spinKit = spinKit;
        this.tvNameCar = tvNameCar;
        this.tvNameCarDriverOnly = tvNameCarDriverOnly;
        this.tvNameGroup = tvNameGroup;
        this.tvPickupTimes = tvPickupTimes;
        this.tvPlateCar = tvPlateCar;
        this.tvReturnTimes = tvReturnTimes;
    }

    /**
     * Narrows the interface's View return type to FrameLayout, so callers can use FrameLayout
     * methods on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // Returns the same object on every call, the view that bind received as rootView.
        return this.rootView;
    }

    /**
     * Passes a null parent and no attaching. With no parent, the inflater has nothing to build
     * LayoutParams from, so layout_ attributes on the layout's root element are not turned into
     * LayoutParams for the returned root. The caller places the root wherever it is needed.
     */
    public static ActivityBookCarShortTermTempBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, the addView call below
     * dereferences it. A non-null parent is useful even without attaching, because the inflater
     * can then build LayoutParams for the root from the parent's type.
     */
    public static ActivityBookCarShortTermTempBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true, the
        // inflater would return the parent instead of the layout's own root, and bind needs the
        // inflated root.
        View root = inflater.inflate(R.layout.activity_book_car_short_term_temp, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // while root still refers to the inflated view rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup and the FrameLayout cast happen in bind, so any missing view or mismatched
        // class surfaces as an exception from this call.
        return bind(root);
    }

    /**
     * Works on any view tree whose children carry these ids with compatible classes, not only one
     * produced by the inflate methods above. Each lookup goes through
     * ViewBindings.findChildViewById, and a null result ends the chain. A view found under an
     * expected id but of an incompatible class fails with ClassCastException at its cast, not with
     * the NullPointerException at the end.
     */
    public static ActivityBookCarShortTermTempBinding bind(View rootView) {
        // Seeded with the first id, because if btnBook is missing nothing else reassigns id before
        // the throw, and the message must still name the right view.
        int id = R.id.btnBook;
        TextView btnBook = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnBook);
        // Each check guards the next lookup. The nesting means the constructor call is reached
        // only when all 38 checks pass. Any null skips every remaining lookup and falls straight
        // through to the throw after the closing braces.
        if (btnBook != null) {
            id = R.id.btnCancelTrip;
            Button btnCancelTrip = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelTrip);
            if (btnCancelTrip != null) {
                id = R.id.btnWait;
                TextView btnWait = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnWait);
                if (btnWait != null) {
                    id = R.id.carPicker;
                    CarouselPicker carPicker = (CarouselPicker) ViewBindings.findChildViewById(rootView, R.id.carPicker);
                    if (carPicker != null) {
                        id = R.id.ckDriverOnly;
                        CheckBox ckDriverOnly = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.ckDriverOnly);
                        // Lookup order decides which id is reported. If both ckDriverOnly and
                        // tvPlateCar were missing, the chain would stop here with id still equal
                        // to R.id.ckDriverOnly. Only that name would appear in the message, and
                        // tvPlateCar's absence would show up only on the next run after this one
                        // is fixed.
                        if (ckDriverOnly != null) {
                            id = R.id.frameBGre;
                            FrameLayout frameBGre = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameBGre);
                            if (frameBGre != null) {
                                // Ids written with underscores in the layout map to camelCase
                                // fields, here frame_back to frameBack. Search the layout by the
                                // id shown in the R.id reference, not by the field name. The same
                                // holds for frame_go_to_home, frame_list_trip,
                                // frame_member_group_login, iv_show_one_car, spin_kit and
                                // tv_name_group.
                                id = R.id.frame_back;
                                CardView frameBack = (CardView) ViewBindings.findChildViewById(rootView, R.id.frame_back);
                                if (frameBack != null) {
                                    id = R.id.frameButtonBook;
                                    CardView frameButtonBook = (CardView) ViewBindings.findChildViewById(rootView, R.id.frameButtonBook);
                                    if (frameButtonBook != null) {
                                        id = R.id.frameDriverDetail1;
                                        LinearLayout frameDriverDetail1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameDriverDetail1);
                                        if (frameDriverDetail1 != null) {
                                            id = R.id.frameDriverDetail12;
                                            LinearLayout frameDriverDetail12 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameDriverDetail12);
                                            if (frameDriverDetail12 != null) {
                                                // The id and the field differ only in spelling
                                                // style; the check still covers the same single
                                                // view.
                                                id = R.id.frame_go_to_home;
                                                CardView frameGoToHome = (CardView) ViewBindings.findChildViewById(rootView, R.id.frame_go_to_home);
                                                if (frameGoToHome != null) {
                                                    id = R.id.frameImageDriver;
                                                    CardView frameImageDriver = (CardView) ViewBindings.findChildViewById(rootView, R.id.frameImageDriver);
                                                    if (frameImageDriver != null) {
                                                        id = R.id.frameImageDriverAndTel;
                                                        LinearLayout frameImageDriverAndTel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameImageDriverAndTel);
                                                        if (frameImageDriverAndTel != null) {
                                                            id = R.id.frame_list_trip;
                                                            CardView frameListTrip = (CardView) ViewBindings.findChildViewById(rootView, R.id.frame_list_trip);
                                                            if (frameListTrip != null) {
                                                                id = R.id.frame_member_group_login;
                                                                CardView frameMemberGroupLogin = (CardView) ViewBindings.findChildViewById(rootView, R.id.frame_member_group_login);
                                                                if (frameMemberGroupLogin != null) {
                                                                    id = R.id.frameRatingDriverOnly;
                                                                    LinearLayout frameRatingDriverOnly = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameRatingDriverOnly);
                                                                    if (frameRatingDriverOnly != null) {
                                                                        id = R.id.frameRatingNormal;
                                                                        LinearLayout frameRatingNormal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameRatingNormal);
                                                                        if (frameRatingNormal != null) {
                                                                            id = R.id.frameShapeTop;
                                                                            FrameLayout frameShapeTop = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameShapeTop);
                                                                            if (frameShapeTop != null) {
                                                                                id = R.id.frameSharpTop2;
                                                                                LinearLayout frameSharpTop2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameSharpTop2);
                                                                                if (frameSharpTop2 != null) {
                                                                                    id = R.id.frameTel;
                                                                                    CardView frameTel = (CardView) ViewBindings.findChildViewById(rootView, R.id.frameTel);
                                                                                    if (frameTel != null) {
                                                                                        id = R.id.frameWaitConfirm;
                                                                                        LinearLayout frameWaitConfirm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frameWaitConfirm);
                                                                                        if (frameWaitConfirm != null) {
                                                                                            id = R.id.ivImageCar;
                                                                                            ImageView ivImageCar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImageCar);
                                                                                            if (ivImageCar != null) {
                                                                                                id = R.id.ivImageDriver;
                                                                                                ImageView ivImageDriver = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImageDriver);
                                                                                                if (ivImageDriver != null) {
                                                                                                    id = R.id.ivPicCarPlate;
                                                                                                    ImageView ivPicCarPlate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPicCarPlate);
                                                                                                    if (ivPicCarPlate != null) {
                                                                                                        id = R.id.ivPickupTimes;
                                                                                                        ImageView ivPickupTimes = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPickupTimes);
                                                                                                        if (ivPickupTimes != null) {
                                                                                                            id = R.id.ivReturnTimes;
                                                                                                            ImageView ivReturnTimes = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivReturnTimes);
                                                                                                            if (ivReturnTimes != null) {
                                                                                                                id = R.id.iv_show_one_car;
                                                                                                                ImageView ivShowOneCar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_show_one_car);
                                                                                                                if (ivShowOneCar != null) {
                                                                                                                    id = R.id.loading;
                                                                                                                    // Every view in this chain is required whatever its
                                                                                                                    // visibility. A view set to GONE in the layout is
                                                                                                                    // still in the tree and found, but one deleted from
                                                                                                                    // the layout, or whose id is changed, makes bind
                                                                                                                    // throw at its step.
                                                                                                                    RelativeLayout loading = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.loading);
                                                                                                                    if (loading != null) {
                                                                                                                        id = R.id.ratingBar;
                                                                                                                        // The two rating bars have separate ids and separate
                                                                                                                        // checks, so the layout must contain both for bind
                                                                                                                        // to succeed.
                                                                                                                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
                                                                                                                        if (ratingBar != null) {
                                                                                                                            id = R.id.ratingBarDriverOnly;
                                                                                                                            AppCompatRatingBar ratingBarDriverOnly = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBarDriverOnly);
                                                                                                                            if (ratingBarDriverOnly != null) {
                                                                                                                                id = R.id.rvPicCar;
                                                                                                                                // bind only finds this RecyclerView; it sets no
                                                                                                                                // adapter or layout manager, so the caller must
                                                                                                                                // supply both before the list can show anything.
                                                                                                                                RecyclerView rvPicCar = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPicCar);
                                                                                                                                if (rvPicCar != null) {
                                                                                                                                    id = R.id.spin_kit;
                                                                                                                                    // The cast requires the layout to use SpinKitView at
                                                                                                                                    // this id; a plain ProgressBar or other view there
                                                                                                                                    // fails at this cast rather than at the null check.
                                                                                                                                    SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, R.id.spin_kit);
                                                                                                                                    if (spinKit != null) {
                                                                                                                                        id = R.id.tvNameCar;
                                                                                                                                        TextView tvNameCar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameCar);
                                                                                                                                        if (tvNameCar != null) {
                                                                                                                                            id = R.id.tvNameCarDriverOnly;
                                                                                                                                            TextView tvNameCarDriverOnly = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameCarDriverOnly);
                                                                                                                                            if (tvNameCarDriverOnly != null) {
                                                                                                                                                id = R.id.tv_name_group;
                                                                                                                                                TextView tvNameGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_group);
                                                                                                                                                if (tvNameGroup != null) {
                                                                                                                                                    id = R.id.tvPickupTimes;
                                                                                                                                                    TextView tvPickupTimes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPickupTimes);
                                                                                                                                                    if (tvPickupTimes != null) {
                                                                                                                                                        id = R.id.tvPlateCar;
                                                                                                                                                        TextView tvPlateCar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPlateCar);
                                                                                                                                                        if (tvPlateCar != null) {
                                                                                                                                                            id = R.id.tvReturnTimes;
                                                                                                                                                            TextView tvReturnTimes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReturnTimes);
                                                                                                                                                            if (tvReturnTimes != null) {
                                                                                                                                                                // Reached only when every lookup has succeeded. The
                                                                                                                                                                // cast of rootView to FrameLayout comes last, so a
                                                                                                                                                                // root of another class passes all child checks and
                                                                                                                                                                // then fails with ClassCastException instead of the
                                                                                                                                                                // missing-view message. The argument order must
                                                                                                                                                                // match the constructor's parameter order exactly.
                                                                                                                                                                return new ActivityBookCarShortTermTempBinding((FrameLayout) rootView, btnBook, btnCancelTrip, btnWait, carPicker, ckDriverOnly, frameBGre, frameBack, frameButtonBook, frameDriverDetail1, frameDriverDetail12, frameGoToHome, frameImageDriver, frameImageDriverAndTel, frameListTrip, frameMemberGroupLogin, frameRatingDriverOnly, frameRatingNormal, frameShapeTop, frameSharpTop2, frameTel, frameWaitConfirm, ivImageCar, ivImageDriver, ivPicCarPlate, ivPickupTimes, ivReturnTimes, ivShowOneCar, loading, ratingBar, ratingBarDriverOnly, rvPicCar, spinKit, tvNameCar, tvNameCarDriverOnly, tvNameGroup, tvPickupTimes, tvPlateCar, tvReturnTimes);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each step below stores its resource id in id before checking the lookup, so when the
        // chain falls through, id names the first view that was not found; views after it were
        // never looked up. getResourceName turns the int into a full name such as
        // "com.valrovan.asapcar:id/btnBook".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the full resource name. For example, when
        // btnCancelTrip is the first view absent, id was set to R.id.btnCancelTrip just before its
        // failed check, and the message ends with com.valrovan.asapcar:id/btnCancelTrip. Callers
        // get an exception rather than a null binding, so code that receives a result never needs
        // a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
