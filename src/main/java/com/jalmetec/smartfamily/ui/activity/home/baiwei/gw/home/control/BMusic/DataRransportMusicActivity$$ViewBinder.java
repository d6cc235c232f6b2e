/*
 * Connects the music control screen's widgets to the fields of DataRransportMusicActivity and
 * routes clicks from eleven of them to its single onViewClicked method. Each click listener passes
 * the clicked view through, and onViewClicked tells the buttons apart by view id. bind looks up
 * all thirteen views with findRequiredView, so a layout that lacks any of these ids fails while
 * binding, not at first use. unbind clears the same thirteen fields after the screen is done with
 * them.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DataRransportMusicActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.DataRransportMusicActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The view local is reused for every lookup. castView gets the same id plus a field description,
   * so a widget of the wrong type is reported with the field's name.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names both the field and the click method, and that text is what a failure
    // reports if the id is missing from the layout.
    View view = (View)finder.findRequiredView(source, R.id.iv_datamusic_on, "field 'iv_On' and method 'onViewClicked'");
    target.iv_On = ((TextView)finder.castView(view, R.id.iv_datamusic_on, "field 'iv_On'"));
    // Each clickable view gets its own DebouncingOnClickListener, which ButterKnife uses to
    // suppress repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The clicked view is handed over unchanged, so the activity can switch on its id to
        // decide which command to send.
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_datamusic_off, "field 'iv_Off' and method 'onViewClicked'");
    target.iv_Off = ((TextView)finder.castView(view, R.id.iv_datamusic_off, "field 'iv_Off'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The track name label and the seek bar get no click listener here. The activity attaches its
    // own progress listener to the seek bar in setSeekBar.
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_musicname, "field 'tv_Musicname'");
    target.tv_Musicname = ((TextView)finder.castView(view, R.id.tv_datamusic_musicname, "field 'tv_Musicname'"));
    view = (View)finder.findRequiredView(source, R.id.dsb_datamusic_progress, "field 'sb_Progress'");
    target.sb_Progress = ((DiscreteSeekBar)finder.castView(view, R.id.dsb_datamusic_progress, "field 'sb_Progress'"));
    // The remaining nine buttons repeat the same lookup, cast and listener pattern, each targeting
    // the same onViewClicked.
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_last, "field 'tv_Last' and method 'onViewClicked'");
    target.tv_Last = ((TextView)finder.castView(view, R.id.tv_datamusic_last, "field 'tv_Last'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_next, "field 'tv_Next' and method 'onViewClicked'");
    target.tv_Next = ((TextView)finder.castView(view, R.id.tv_datamusic_next, "field 'tv_Next'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_mute, "field 'tv_Mute' and method 'onViewClicked'");
    target.tv_Mute = ((TextView)finder.castView(view, R.id.tv_datamusic_mute, "field 'tv_Mute'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_play, "field 'tv_Play' and method 'onViewClicked'");
    target.tv_Play = ((TextView)finder.castView(view, R.id.tv_datamusic_play, "field 'tv_Play'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_stop, "field 'tv_Stop' and method 'onViewClicked'");
    target.tv_Stop = ((TextView)finder.castView(view, R.id.tv_datamusic_stop, "field 'tv_Stop'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_aux1, "field 'tv_Aux1' and method 'onViewClicked'");
    target.tv_Aux1 = ((TextView)finder.castView(view, R.id.tv_datamusic_aux1, "field 'tv_Aux1'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_fm, "field 'tv_Fm' and method 'onViewClicked'");
    target.tv_Fm = ((TextView)finder.castView(view, R.id.tv_datamusic_fm, "field 'tv_Fm'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_mp3, "field 'tv_Mp3' and method 'onViewClicked'");
    target.tv_Mp3 = ((TextView)finder.castView(view, R.id.tv_datamusic_mp3, "field 'tv_Mp3'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_datamusic_aux2, "field 'tv_Aux2' and method 'onViewClicked'");
    target.tv_Aux2 = ((TextView)finder.castView(view, R.id.tv_datamusic_aux2, "field 'tv_Aux2'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Only the thirteen fields are cleared. The click listeners attached in bind are not removed by
   * this method.
   */
  @Override
  public void unbind(T target)
  {
    target.iv_On = null;
    target.iv_Off = null;
    target.tv_Musicname = null;
    target.sb_Progress = null;
    target.tv_Last = null;
    target.tv_Next = null;
    target.tv_Mute = null;
    target.tv_Play = null;
    target.tv_Stop = null;
    target.tv_Aux1 = null;
    target.tv_Fm = null;
    target.tv_Mp3 = null;
    target.tv_Aux2 = null;
  }
}
