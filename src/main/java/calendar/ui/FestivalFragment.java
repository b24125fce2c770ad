/*
 * Shows the festival tab by reading the asset festival.kjs as UTF-8 text and loading it into a
 * WebView as HTML with no base URL.
 */
package calendar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.privaria.R;

import java.io.IOException;
import java.io.InputStream;

public class FestivalFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_festival, container, false);

        WebView webView = (WebView) rootView.findViewById(R.id.webview);

        String mimeType = "text/html";
        String encoding = "utf-8";
        String html = null;
        try {
            InputStream inputStream = getActivity().getAssets().open("festival.kjs");
            // The buffer is sized by available() and filled by a single read(); the whole buffer
            // is then decoded as the page text.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            html = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String baseUrl = null;
        webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null);

        return rootView;
    }
}
