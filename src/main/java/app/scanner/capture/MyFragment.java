/*
 * Inflates the fragment_my layout and insists that its host implement the method-less
 * OnFragmentInteractionListener, rejecting any other host at attach time.
 */
package app.scanner.capture;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class MyFragment extends dagger.android.support.DaggerFragment {

    public OnFragmentInteractionListener listener;

    /**
     * The framework needs a public no-arg constructor to recreate the fragment; any values must
     * come through arguments instead.
     */
    public MyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The type is checked before the cast, so a wrong host fails with a RuntimeException
        // naming the context, not a ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.fragment_my, container, false);
    }

    /**
     * Declares no methods, so implementing it only marks which hosts may attach.
     */
    public interface OnFragmentInteractionListener {
    }
}
