/*
 * Keeps the EditText regrouped while the user edits it. beforeTextChanged records the old length
 * and space count, onTextChanged copies the new text and decides whether to reformat, and
 * afterTextChanged strips and reinserts spaces, writes the text back and restores the cursor.
 * These callbacks share the fields below and rely on the platform calling them in that order.
 */
package com.dalrarel.baitiao.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

// Regroups the typed card number into blocks of four digits separated by spaces.
class BankCardTextWatcher
  implements TextWatcher
{
  final BindBankCardActivity activity;
  final EditText editText;
  int lastLength = 0;
  int currentLength = 0;
  /**
   * Set only when the length changed and the new text is longer than three characters. It also
   * keeps the setText call in afterTextChanged from starting a second round of formatting.
   */
  boolean formatPending = false;
  int cursorPosition = 0;
  private char[] charBuffer;
  private StringBuffer digitsBuffer = new StringBuffer();
  /**
   * Spaces in the text before the edit. afterTextChanged compares it with the spaces it inserts to
   * decide how far to move the cursor.
   */
  int spaceCount = 0;

  BankCardTextWatcher(BindBankCardActivity activity, EditText editText)
  {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    if (!this.formatPending)
      return;
    this.cursorPosition = this.editText.getSelectionEnd();
    int i = 0;
    // The index only advances when nothing was removed, so runs of adjacent spaces are all
    // stripped.
    while (i < this.digitsBuffer.length())
    {
      if (this.digitsBuffer.charAt(i) == ' ')
        this.digitsBuffer.deleteCharAt(i);
      else
        i++;
    }
    int insertedSpaces = 0;
    // The loop bound grows as spaces go in. For 12345678, j=4 inserts a space and the old fifth
    // character shifts to index 5, giving 1234 5678. At most four spaces are added, so everything
    // after the sixteenth character stays in one block.
    for (int j = 0; j < this.digitsBuffer.length(); j++)
      if ((j == 4) || (j == 9) || (j == 14) || (j == 19))
      {
        this.digitsBuffer.insert(j, ' ');
        insertedSpaces++;
      }
    // Example: the old text 1234 has no spaces, and typing 5 gives 12345, which becomes 1234 5.
    // The cursor at 5 moves to 6. If the space count stays the same or falls, the cursor is left
    // where it was before clamping.
    if (insertedSpaces > this.spaceCount)
      this.cursorPosition = (insertedSpaces - this.spaceCount + this.cursorPosition);
    this.charBuffer = new char[this.digitsBuffer.length()];
    this.digitsBuffer.getChars(0, this.digitsBuffer.length(), this.charBuffer, 0);
    String text = this.digitsBuffer.toString();
    if (this.cursorPosition > text.length())
      this.cursorPosition = text.length();
    else if (this.cursorPosition < 0)
      this.cursorPosition = 0;
    // setText calls this watcher again. formatPending is still true at that point, so the nested
    // onTextChanged clears it and the nested afterTextChanged returns at once.
    this.editText.setText(text);
    Selection.setSelection(this.editText.getText(), this.cursorPosition);
    this.formatPending = false;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    this.lastLength = text.length();
    if (this.digitsBuffer.length() > 0)
      this.digitsBuffer.delete(0, this.digitsBuffer.length());
    this.spaceCount = 0;
    for (int i = 0; i < text.length(); i++)
    {
      if (text.charAt(i) != ' ')
        continue;
      this.spaceCount = (1 + this.spaceCount);
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    this.currentLength = text.length();
    this.digitsBuffer.append(text.toString());
    if ((this.currentLength != this.lastLength) && (this.currentLength > 3) && (!this.formatPending))
    {
      this.formatPending = true;
      return;
    }
    this.formatPending = false;
  }
}
