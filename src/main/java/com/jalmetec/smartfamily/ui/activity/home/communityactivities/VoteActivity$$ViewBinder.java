/*
 * Binds VoteActivity's annotated fields to views in the given layout source, wires the submit
 * button's click to target.onClick, and clears those fields again on unbind. Each view is looked
 * up as required, so binding fails when any listed id is absent.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;

public class VoteActivity$$ViewBinder<T extends VoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.dslv_vote_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.dslv_vote_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_vote_submit, "field 'voteSubmit' and method 'onClick'");
    target.voteSubmit = finder.castView(view, R.id.btn_vote_submit, "field 'voteSubmit'");
    // DebouncingOnClickListener forwards to doClick, which calls the activity's no-argument
    // onClick, so the clicked view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vote_title, "field 'tvVoteTitle'");
    target.tvVoteTitle = finder.castView(view, R.id.tv_vote_title, "field 'tvVoteTitle'");
    view = finder.findRequiredView(source, R.id.tv_vote_time, "field 'tvVoteTime'");
    target.tvVoteTime = finder.castView(view, R.id.tv_vote_time, "field 'tvVoteTime'");
    view = finder.findRequiredView(source, R.id.tv_vote_promoter, "field 'tvVotePromoter'");
    target.tvVotePromoter = finder.castView(view, R.id.tv_vote_promoter, "field 'tvVotePromoter'");
    view = finder.findRequiredView(source, R.id.tv_vote_content, "field 'tvVoteContent'");
    target.tvVoteContent = finder.castView(view, R.id.tv_vote_content, "field 'tvVoteContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's view references; the button's click listener
    // stays set on the view.
    target.mListView = null;
    target.voteSubmit = null;
    target.tvVoteTitle = null;
    target.tvVoteTime = null;
    target.tvVotePromoter = null;
    target.tvVoteContent = null;
  }
}
