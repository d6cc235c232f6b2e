/*
 * Connects the music activity's layout to its fields and its click handler. bind looks up each
 * required view in the source by resource id and casts it into the matching field on the target.
 * Each of the fourteen buttons and text views also gets a debouncing listener that forwards to
 * target.onViewClicked. The seek bar gets no listener here. unbind nulls the same fifteen fields,
 * so the target stops holding view references. bind has to run before the target reads any of
 * these fields; the activity does this with ButterKnife.bind(this) right after setContentView.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The type parameter lets one binder serve the activity or any subclass. The fields are assigned
 * directly, so they must stay visible to this package and cannot be private in the activity.
 */
public class AgreementMusicActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AgreementMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is listened on and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_datamusic_on, "field 'ivDatamusicOn' and method 'onViewClicked'");
    target.ivDatamusicOn = finder.<TextView>castView(view, R.id.iv_datamusic_on, "field 'ivDatamusicOn'");
    // The debouncing base class collapses rapid repeated taps. Every listener forwards the clicked
    // view, and onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_datamusic_off, "field 'ivDatamusicOff' and method 'onViewClicked'");
    target.ivDatamusicOff = finder.<TextView>castView(view, R.id.iv_datamusic_off, "field 'ivDatamusicOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The song-name view is also clickable and routed to onViewClicked, although the handler's
    // case for it does nothing.
    view = finder.findRequiredView(source, R.id.tv_datamusic_musicname, "field 'tvDatamusicMusicname' and method 'onViewClicked'");
    target.tvDatamusicMusicname = finder.<TextView>castView(view, R.id.tv_datamusic_musicname, "field 'tvDatamusicMusicname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_last, "field 'tvDatamusicLast' and method 'onViewClicked'");
    target.tvDatamusicLast = finder.<TextView>castView(view, R.id.tv_datamusic_last, "field 'tvDatamusicLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_next, "field 'tvDatamusicNext' and method 'onViewClicked'");
    target.tvDatamusicNext = finder.<TextView>castView(view, R.id.tv_datamusic_next, "field 'tvDatamusicNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_mute, "field 'tvDatamusicMute' and method 'onViewClicked'");
    target.tvDatamusicMute = finder.<TextView>castView(view, R.id.tv_datamusic_mute, "field 'tvDatamusicMute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_play, "field 'tvDatamusicPlay' and method 'onViewClicked'");
    target.tvDatamusicPlay = finder.<TextView>castView(view, R.id.tv_datamusic_play, "field 'tvDatamusicPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_stop, "field 'tvDatamusicStop' and method 'onViewClicked'");
    target.tvDatamusicStop = finder.<TextView>castView(view, R.id.tv_datamusic_stop, "field 'tvDatamusicStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_aux1, "field 'tvDatamusicAux1' and method 'onViewClicked'");
    target.tvDatamusicAux1 = finder.<TextView>castView(view, R.id.tv_datamusic_aux1, "field 'tvDatamusicAux1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_fm, "field 'tvDatamusicFm' and method 'onViewClicked'");
    target.tvDatamusicFm = finder.<TextView>castView(view, R.id.tv_datamusic_fm, "field 'tvDatamusicFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_mp3, "field 'tvDatamusicMp3' and method 'onViewClicked'");
    target.tvDatamusicMp3 = finder.<TextView>castView(view, R.id.tv_datamusic_mp3, "field 'tvDatamusicMp3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datamusic_aux2, "field 'tvDatamusicAux2' and method 'onViewClicked'");
    target.tvDatamusicAux2 = finder.<TextView>castView(view, R.id.tv_datamusic_aux2, "field 'tvDatamusicAux2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.<Button>castView(view, R.id.bt_delete, "field 'btDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = finder.<Button>castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is only stored here. The activity attaches its own progress listener in
    // setSeekBar, and that listener sends volume commands only when a touch ends.
    view = finder.findRequiredView(source, R.id.dsb_datamusic_progress, "field 'discrebar'");
    target.discrebar = finder.<DiscreteSeekBar>castView(view, R.id.dsb_datamusic_progress, "field 'discrebar'");
  }

  @Override
  public void unbind(T target) {
    target.ivDatamusicOn = null;
    target.ivDatamusicOff = null;
    target.tvDatamusicMusicname = null;
    target.tvDatamusicLast = null;
    target.tvDatamusicNext = null;
    target.tvDatamusicMute = null;
    target.tvDatamusicPlay = null;
    target.tvDatamusicStop = null;
    target.tvDatamusicAux1 = null;
    target.tvDatamusicFm = null;
    target.tvDatamusicMp3 = null;
    target.tvDatamusicAux2 = null;
    target.btDelete = null;
    target.btPreservation = null;
    target.discrebar = null;
  }
}
