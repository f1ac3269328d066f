/*
 * Connects PinglunActivity's annotated view fields to the inflated layout and later releases them.
 * bind looks up each id as a required view, casts it to the field's declared type and stores it on
 * the target. unbind nulls the same six fields so the activity stops holding those views. bind
 * must run before any of these fields is read.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.view.materialratingbar.MaterialRatingBar;

public class PinglunActivity$$ViewBinder<T extends PinglunActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is the text ButterKnife puts in its error when the id is missing
        // from the layout, so it has to name the field being bound.
        view = finder.findRequiredView(source, R.id.imge, "field 'imge'");
        target.imge = finder.castView(view, R.id.imge, "field 'imge'");
        view = finder.findRequiredView(source, R.id.ratmsg, "field 'ratmsg'");
        target.ratmsg = finder.castView(view, R.id.ratmsg, "field 'ratmsg'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.v_check, "field 'vCheck'");
        // vCheck is declared as a plain View, so it is stored without the cast step the other
        // fields go through.
        target.vCheck = view;
        view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
        target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    }

    @Override public void unbind(T target) {
        target.imge = null;
        target.ratmsg = null;
        target.comment = null;
        target.vCheck = null;
        target.llCheck = null;
        target.ratingBar = null;
    }
}
