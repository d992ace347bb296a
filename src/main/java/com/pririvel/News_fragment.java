package com.pririvel;

import android.app.Fragment;

/**
 * News screen; News_Adapter hands it the news "id" as its argument.
 */
public class News_fragment extends Fragment {
}
