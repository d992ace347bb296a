/*
 * Shows school locations as markers on a Google map inside a fragment. onCreateView sets up the
 * action bar, asks the map fragment for its map asynchronously, shows a blocking spinner and
 * starts the GetMarkers request at once, so the map callback and the network response can arrive
 * in either order. Both paths share myList, currentlocation and mMap, and whichever arrives second
 * draws the markers and moves the camera. The request queue made by GetMarkers is stopped in
 * onDestroyView.
 */
package com.pririvel;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pririvel.getset.LocationGetset;
import com.pririvel.utils.AppController;
import com.pririvel.utils.Constants;
import com.pririvel.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolMapFragment extends Fragment implements OnMapReadyCallback {
    View rootView;
    RequestQueue queue;
    ProgressDialog dialog_volley;
    /**
     * Camera target set from the last entry of a successful response; it is null until then, and
     * onMapReady moves the camera only once it is set.
     */
    CameraUpdate currentlocation;
    /**
     * Locations from the latest successful response, cleared before being refilled; onMapReady
     * replays them as markers when the map arrives after the response.
     */
    ArrayList<LocationGetset>myList = new ArrayList<>();
    SharedPreferences prefs;
    TextView schoolname;

    /**
     * Null until onMapReady runs; the response handler checks it before moving the camera.
     */
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_layout, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar,null);
        TextView mTitleTextView = (TextView)mCustomView.findViewById(R.id.title_text);
        mTitleTextView.setText("Map");

        // School-name view in the custom action bar, filled from the session values kept in the
        // default shared preferences.
        schoolname = (TextView)mCustomView.findViewById(R.id.imageView2);
        AppController.getInstance().getImageLoader();
       schoolname.setText(SessionManager.get_session_schoolname(prefs));
        getActivity().getActionBar().setCustomView(mCustomView);
        getActivity().getActionBar().setDisplayShowCustomEnabled(true);

        // The map is looked up in the fragment manager that hosts this fragment, so a fragment
        // with this id must be findable there when the view is created.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.mapView_searchjobs);
        mapFragment.getMapAsync(this);
        dialog_volley = new ProgressDialog(getActivity(), R.style.MyTheme);
        dialog_volley.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog_volley.setIndeterminate(true);
        dialog_volley.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_animation));
        // Not cancelable, so the spinner stays up until the response or error listener dismisses
        // it.
        dialog_volley.setCancelable(false);
        dialog_volley.show();
        GetMarkers(Constants.base_url+Constants.get_school_location);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        // The marker response may have come first: show what it listed.
        for (LocationGetset location : myList) {
            mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(location.getLat()),
                    Double.parseDouble(location.getLng()))).title(location.getName()));
        }
        if (currentlocation != null) {
            mMap.moveCamera(currentlocation);
            mMap.animateCamera(CameraUpdateFactory.zoomTo(12));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue that GetMarkers assigned; onCreateView always calls GetMarkers, so queue
        // is set by the time the view is destroyed.
        queue.stop();
    }

/**
 * Fetches school locations with a GET request. Each call creates a new request queue, stopped
 * with the view.
 */
public void GetMarkers(String url)
{
    queue = Volley.newRequestQueue(getActivity());
    StringRequest postRequest = new StringRequest(Request.Method.GET, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try
                    {
                        // Dismissed before any parsing, so the spinner closes even when the JSON
                        // handling below throws and the catch shows the toast.
                        dialog_volley.dismiss();
                        System.out.println(response);
                        JSONObject jsonObject = new JSONObject(response);
                        // The result array is read before the status check, so a body without a
                        // result key goes to the catch whatever its status says.
                        JSONArray jArrayother = jsonObject.getJSONArray("result");

                        // Only a response field equal to this exact string fills the list; any
                        // other value leaves the list and map unchanged and shows no message.
                        if(jsonObject.getString("response").equals("Succcess"))
                        {
                            myList.clear();
                            System.out.println(response);
                            for(int j=0; j<jArrayother.length(); j++)
                            {
                                LocationGetset pack = new LocationGetset();
                                JSONObject objectnew =jArrayother.getJSONObject(j);
                                pack.setLat(objectnew.getString("lat"));
                                pack.setLng(objectnew.getString("lng"));
                                pack.setName(objectnew.getString("name"));
                                myList.add(pack);

                                // A lat or lng that is not numeric throws NumberFormatException
                                // here, and the outer catch ends the loop; entries handled before
                                // it keep their markers.
                                double latitude  = Double.parseDouble(objectnew.getString("lat"));
                                double longitude  = Double.parseDouble(objectnew.getString("lng"));
                                MarkerOptions marker = new MarkerOptions().position(
                                        new LatLng(latitude, longitude)).title(objectnew.getString("name"));

                                // If the map is not ready yet, addMarker fails here and the
                                // exception is caught per entry, so the remaining entries are
                                // still parsed and listed; onMapReady adds them later.
                                try
                                {
                                    mMap.addMarker(marker);
                                }catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                // Overwritten for every entry, so the camera ends on the last
                                // location; with three schools in the result it centers on the
                                // third.
                                currentlocation = CameraUpdateFactory
                                        .newLatLng(new LatLng(latitude,longitude));
                            }
                            // If mMap is still null, the camera move waits for onMapReady, which
                            // reads currentlocation.
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
                            if (mMap != null) {
                                mMap.moveCamera(currentlocation);
                                mMap.animateCamera(zoom);
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(rootView.getContext(), "Could not load the school map", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // error
            error.printStackTrace();
            dialog_volley.dismiss();
            Toast.makeText(rootView.getContext(), "Could not load the school map", Toast.LENGTH_SHORT).show();
        }
    }
    ) {
        @Override
        protected Map<String, String> getParams() {
            // An empty map, so no form parameters are added to the request.
            Map<String, String> params = new HashMap<String, String>();
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> header = new HashMap<String, String>();
            header.put("Content-Type","application/x-www-form-urlencoded");
            return header;
        }
    };
    // A 30000 ms timeout with 0 retries gives a single attempt: if no answer arrives within 30 s,
    // the error listener runs, dismisses the spinner and shows the toast.
    int socketTimeout = 30000;
    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    postRequest.setRetryPolicy(policy);
    queue.add(postRequest);
}
}
