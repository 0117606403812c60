package com.hanks.htextview;

// Stand-in for HTextView's (com.hanks.htextview) animation kinds; only the one the app uses.

public enum HTextViewType {
    TYPER
}
