/*
 * Holds a reply made of a message, an integer code and a list of ListBean groups; each group has a
 * box string, a list of SnBean entries, chosen and unfolded flags and a choice state. Each SnBean
 * holds an sn string with check and show-position flags. The classes only store and return values
 * and do no checking.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class ChoiceSnBean implements Serializable {

  private String msg;
  /**
   * Defaults to -10, not 0, so getCode returns -10 until setCode is called.
   */
  private int code = -10;
  private List<ListBean> list;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public static class ListBean implements Serializable {

    private String box;
    private List<SnBean> sn;
    private boolean isChoice;
    private boolean isUnfold;
    /**
     * Setters change only their own field, so choiceState does not follow the isCheck flags in sn
     * by itself.
     */
    private int choiceState;  //0没有选中的，1有部分选中的，2全选

    public String getBox() {
      return box;
    }

    public void setBox(String box) {
      this.box = box;
    }

    public List<SnBean> getSn() {
      return sn;
    }

    public void setSn(List<SnBean> sn) {
      this.sn = sn;
    }

    public boolean isChoice() {
      return isChoice;
    }

    public void setChoice(boolean choice) {
      isChoice = choice;
    }

    public boolean isUnfold() {
      return isUnfold;
    }

    public void setUnfold(boolean unfold) {
      isUnfold = unfold;
    }

    public int getChoiceState() {
      return choiceState;
    }

    public void setChoiceState(int choiceState) {
      this.choiceState = choiceState;
    }

    public static class SnBean implements Serializable {

      private String sn;
      private boolean isCheck;
      private boolean isShowPosition;

      public boolean isShowPosition() {
        return isShowPosition;
      }

      public void setShowPosition(boolean showPosition) {
        isShowPosition = showPosition;
      }

      public boolean isCheck() {
        return isCheck;
      }

      public void setCheck(boolean check) {
        isCheck = check;
      }

      public String getSn() {
        return sn;
      }

      public void setSn(String sn) {
        this.sn = sn;
      }
    }
  }
}
