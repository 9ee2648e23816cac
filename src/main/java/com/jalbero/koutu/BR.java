/*
 * Gives each bindable variable name a fixed int id that bindings compare in setVariable and pass
 * to notifyPropertyChanged.
 */
package com.jalbero.koutu;

/**
 * Ids of the bindable variables; the values agree with DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 is the field id meaning a whole observable changed, which onFieldChange handlers test
   * for.
   */
  public static final int _all = 0;

  public static final int currentTime = 1;

  public static final int data = 2;

  public static final int loadMoreState = 3;

  public static final int onClickBack = 4;

  public static final int onClickJump = 5;

  public static final int onClickLisener = 6;

  public static final int onClickListener = 7;

  public static final int page = 8;

  public static final int startTime = 9;

  public static final int templateViewModel = 10;

  public static final int url = 11;

  public static final int viewModel = 12;
}
