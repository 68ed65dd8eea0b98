/*
 * Uploads the shared photo with its caption to Renren and reports the outcome. The constructor
 * shows a progress dialog at once; doInBackground calls uploadPhoto, which returns a result code
 * as a string, and onPostExecute hands it to showResult, which dismisses the dialog, shows a toast
 * and finishes the share activity. Code 0 means published, -1 a missing image or unexplained
 * failure, and any other value a Renren error code.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.brinedor.comlib.util.AsyncTask;
import com.obrora.activity.ShareEditActivity;
import com.calmedex.weibo.other.renren.Renren;
import com.calmedex.weibo.other.renren.exception.RenrenException;

import java.io.File;

public class RenrenShareTask extends AsyncTask{

	final ShareEditActivity shareActivity;
	private ProgressDialog progressDialog;
	private Activity activity;

	public RenrenShareTask(ShareEditActivity activity,Activity context) {
		super();
		this.shareActivity = activity;
		this.activity = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(ShareEditActivity.getUploadingMessage(activity));
        progressDialog.show();
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// The params must be a String array at runtime, or this cast throws.
		return uploadPhoto((String[]) params);
	}
	
	protected String uploadPhoto(String... params) {
		  // Starts at -1 so a null publish result or a non-Renren exception reports failure.
		  int error_code = -1;
		  SharedPreferences  preferences = shareActivity.getSharedPreferences("com.calmedex.android.CalmedexSetting", 0);      
		  int renrenlogin = preferences.getInt("com.calmedex.android.weibo.renren_status", 0);
		  String accessToken = preferences.getString("com.calmedex.android.weibo.renren_token", null);
        
		    RenrenPhotoParams params1 = new RenrenPhotoParams();
		    String content = ShareEditActivity.getCaptionEdit(this.shareActivity).getText().toString();
		    params1.setCaption(content);
		    
		    ShareImageSource photoSource = ShareImageSource.getInstance();
		    
		    // Image bytes take priority over the file path; a missing byte array or file returns
		    // -1 before Renren is contacted.
		    if (photoSource.hasImageBytes()) {
		        byte[] findPath = photoSource.getImageBytes();
		        if (findPath != null) {
		            params1.setPhotoBytes(findPath);
		        } else
		        {
		            return String.valueOf(-1);
		        }
		    }
		    else {
		        File file = new File(photoSource.getImagePath());
		        if (!file.exists()) {
		             return String.valueOf(-1);
		        }
		        params1.setPhotoFile(file);
		    }
		    
		    
		  Renren renren = new Renren("YOUR_RENREN_API_KEY","YOUR_RENREN_SECRET","YOUR_RENREN_APP_ID",activity);
		  boolean result;
		    try {
		        result = renren.publishPhoto(params1) != null;
		        if (result)
		        {
		            error_code = 0;
		        }
		    } catch (RenrenException e) {
		        Crashlytics.logException(e);
		        // The service's own error code replaces -1 and is mapped to a message in
		        // showResult.
		        error_code = e.getErrorCode();
		    }   
		    catch (Throwable e) {
		        Crashlytics.logException(e);
		    }
		  
		  return String.valueOf(error_code);

	}
	
	@Override
	protected void onPostExecute(Object result){
		 showResult((String)result);
	}
	
	   @Override
	    protected void onCancelled() {
	        // Cancelling only dismisses the dialog; the activity stays open.
	        progressDialog.dismiss();
	        super.onCancelled();
	    }
	    
	    protected void showResult(String result) {
	        progressDialog.dismiss();
	        // Parses the code written by uploadPhoto; the success message is the default kept for
	        // code 0.
	        int resultCode = Integer.valueOf(result);
	        String content = ShareEditActivity.getSuccessMessage(shareActivity);
	        switch (resultCode) {
	            case 0:
	            {
	            }
	            break;
	            
	            case -1:
	            {
	                content = ShareEditActivity.getFailureMessage(shareActivity);
	            }
	            break;
	            default:
	            {
	                content =RenrenErrorMessages.forErrorCode(resultCode);
	            }
	            break;    
	        }
	        Toast.makeText(shareActivity, content, Toast.LENGTH_LONG).show();
	        
	        shareActivity.finish();

	    }
}
