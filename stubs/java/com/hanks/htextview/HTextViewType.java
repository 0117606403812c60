// Stand-in for HTextView's (com.hanks.htextview) animation kinds; only the one the app uses.

package com.hanks.htextview;

public enum HTextViewType {
    TYPER
}
