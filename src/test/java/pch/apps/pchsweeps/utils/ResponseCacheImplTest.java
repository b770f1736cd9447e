package pch.apps.pchsweeps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.interceptors.ResponseCacheInterceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The response cache as the HTTP clients use it: ResponseCacheInterceptor hands each 200 response
 * of a request that names a PARAM_NAME key to ResponseCacheImpl. The server is an interceptor at
 * the end of the chain, so nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheImplTest {

    private static final String BODY = "{\"baseUrl\":\"local\"}";

    private Response call(Context context, int code) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseCacheInterceptor(new ResponseCacheImpl(context)))
                .addInterceptor(chain -> {
                    // The key header is taken off before the request goes out.
                    assertNull(chain.request().header("PARAM_NAME"));
                    return new Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(code)
                            .message("status")
                            .body(ResponseBody.create(BODY, MediaType.get("application/json")))
                            .build();
                })
                .build();
        Request request = new Request.Builder()
                .url("http://localhost/appload")
                .header("PARAM_NAME", "appLoad")
                .build();
        return client.newCall(request).execute();
    }

    private File saved(Context context) {
        return new File(new File(context.getCacheDir(), ResponseCacheImpl.DIRECTORY), "appLoad");
    }

    @Test
    public void savesOkResponseUnderItsKeyAndStillHandsItOn() throws IOException {
        Context context = RuntimeEnvironment.getApplication();

        Response response = call(context, 200);

        assertEquals(BODY, response.body().string());
        assertEquals(BODY, new String(Files.readAllBytes(saved(context).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void leavesOtherStatusesUnsaved() throws IOException {
        Context context = RuntimeEnvironment.getApplication();

        Response response = call(context, 404);

        assertEquals(BODY, response.body().string());
        assertFalse(saved(context).exists());
    }
}
