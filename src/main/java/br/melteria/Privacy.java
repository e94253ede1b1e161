/*
 * Supplies the static privacy layout that the fifth tab shows. It inflates without attaching
 * because the tab host adds the view itself.
 */
package br.melteria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Privacy extends Fragment {
    View view;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.privacy, container, false);
        return view;
    }
}
