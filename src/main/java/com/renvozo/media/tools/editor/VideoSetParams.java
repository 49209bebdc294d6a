package com.renvozo.media.tools.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvozo.media.tools.utils.debug.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class VideoSetParams {
	private final String tag = "VideoSetParm";
	String outFile;
	int outWidth;
	int outHeight;
	int bitrate;
	float offsetX;
	float offsetY;
	int clipWidth = 0;
	int clipHeight = 0;
	int clipX = 0;
	int clipY = 0;
	int fillR;
	int fillG;
	int fillB;
	double clipStart = 0.0;
	/**
	 * Until setClipRegion is called, the clip runs from 0 to no upper limit.
	 */
	double clipEnd = Double.MAX_VALUE;
	long duration;
	private float volume = 0.0f;
	private int rotation = 0;
	private String inFile;
	public final int SCALE_NORMAL =  0;
	public final int SCALE_REGULAR = 1;
	public final int SCALE_MAX = 2;
	public final int SCALE_MIN = 3;
	public final int MODE_FIRST = 0;
	public final int MODE_SECOND = 1;
	public int stripType = 0;
	/**
	 * The default crop type is 1, so setOutputSize works without calling setCropType first.
	 */
	public int cropType = 1;
	/**
	 *  watermark entries
	 */
	ArrayList<WatermarkEntry> watermarks= new ArrayList<WatermarkEntry>(2);
    ArrayList<String> watermarkFiles= new ArrayList<String>(2);

	private int cropParam;

	public VideoSetParams(){}

    /**
     * add watermark file
     * @param file
     */
	public void addWatermarkFile(String file){
        // A null file is only logged; it is still added to the list.
        if(file == null ){
            Logger.i("[VideoSetParm]watermark inputstram not exit");
        }
		//add watermark file
		this.watermarkFiles.add(file);
	}

    /**
     * add watermark bitmap
     * @param bitmap
     * @param insertTime insert time
     * @param x x pos
     * @param y y pos
     * @param width bitmap width
     * @param height bitmap Height
     * @param duration duration
     */
    public void addWatermark(Bitmap bitmap, float x, float y, float width, float height, double insertTime, double duration){
        // The bitmap is stored unchecked and can be null; positions and times are kept in the
        // units the caller passes.
        WatermarkEntry wtm = new WatermarkEntry();
        wtm.x = x;
        wtm.y = y;
        wtm.width = width;
        wtm.height = height;
        wtm.duration = duration;
        wtm.startTime = insertTime;
        wtm.bitmap = bitmap;
        this.watermarks.add(wtm);
        Logger.info("[VideoSetParm]Set watermark pos [" + x + " " + y + "] start: " + insertTime + " duration "+ duration);
    }

    public void addWatermarkStream(InputStream is, float x, float y, float width, float height, double insertTime, double duration){
        WatermarkEntry wtm = new WatermarkEntry();
        wtm.x = x;
        wtm.y = y;
        wtm.width = width;
        wtm.height = height;
        wtm.duration = duration;
        wtm.startTime = insertTime;
        // The entry is dropped when there is no stream, so no watermark is added and nothing is
        // thrown.
        if(is == null){
    		Logger.info(tag, "watermark inputstram not exit");
    		return;
    	}
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass reads only the image size into opts and returns
        // no bitmap, so it serves as a cheap check that the stream holds a decodable image.
        if(!is.markSupported()){
            is = new BufferedInputStream(is);
        }
        is.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(is, null, opts);
        if(opts.outWidth > 0 && opts.outHeight > 0){
        	opts.inJustDecodeBounds = false;
        	try {
				// The bounds pass has already consumed the stream, so it must be rewound before
				// the full decode; the stream was marked before the bounds pass for this. If reset
				// fails, the error is only printed and the second decode reads from wherever the
				// stream stands.
				is.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
        	wtm.bitmap = BitmapFactory.decodeStream(is, null, opts);
        	this.watermarks.add(wtm);
        	Logger.info("[VideoSetParm]Set watermark pos [" + x + " " + y + "] start: " + insertTime + " duration "+ duration);
        }else{
	    	Logger.info(tag, "watermark inputstram error "+ opts.outWidth +" : " + opts.outHeight);
	    }
    }
    
    
    /**
     * Set whether the media track remove from file
     * @param inputfile
     * @param outputfile
     * @param remode
     */
    public void setStripType(String inputfile,String outputfile,int remode){
    	inFile = inputfile;
    	outFile = outputfile;
    	stripType = remode;
    	Logger.info("[VideoSetParm]Strip type infile " + inputfile + " outfile " + outputfile);
    }

    /**
     * Set out file name and path
     * @param file output file name
     */
    public void setOutFile(String file){
    	this.outFile = file;
    }

    /**
     * <p>Set clip information for media processing</p>
     * @param x clip rect left
     * @param y clip rect top
     * @param width clip rect width
     * @param height clip rect height
     * @param startPoint clip start
     * @param endPoint clip end
     */
    public void setClipRegion(int x, int y, int width, int height, double startPoint, double endPoint){
    	clipX = x;
    	clipY = y;
    	clipWidth = width;
    	clipHeight = height;
    	clipStart = startPoint;
    	clipEnd = endPoint;
    	Logger.info("[VideoSetParm]Set clip region [" + x + "  " + y + "]" 
    						+ "width " + width + "Height " +height 
    						+ "Start " + startPoint + "end " + endPoint);
    }
    
    /**
     * fill default color
     * @param r red
     * @param g green
     * @param b blue
     */
    public void setFillColor(int r, int g, int b){
    	fillR = r;
    	fillG = g;
    	fillB = b;
    	// r, g and b are joined with no separator in the log, so 1, 23, 4 and 12, 3, 4 print the
    	// same.
    	Logger.info("[VideoSetParm]Set fill rgb: " + r + g + b);
    }
    
    
    /**
     * Set the length of video file
     * @param MillisecondsDuration dst file duration
     */
    public void setDuration(long MillisecondsDuration){
    	this.duration = MillisecondsDuration;
    }
    
    /**
     * Audio track gain
     * @param db
     */
    public void setVolume(float db){
    	this.volume = db;
    }
    
    public int getRotation() {
		return rotation;
	}
    
    public void setRotation(int rotation) {
		this.rotation = rotation;
    	}
    
    public String getInFile(){
    	return inFile;
    }
    
    /**
     * this method will set out file, width and height. Crop type must not be {@link Utils#AV_SCALE_MAX}
     * @param file output file name and path
     * @param widthInPixels width
     * @param heightInPixels height
     * @throws IllegalStateException if crop type is {@link Utils#AV_SCALE_MAX}
     */
    public void setOutputSize(String file, int widthInPixels, int heightInPixels){
    	// A null file leaves every output field unchanged and returns without throwing, even in
    	// crop type 2.
    	if(file == null){
    		Logger.info(tag, "Out file name is null");
    		return;
    	}
    	
    	// Crop type 2 matches SCALE_MAX; in that mode the output size comes from setCropOutput
    	// instead, so this call is refused.
    	switch(this.cropType){
    	case 2:
    		throw new IllegalStateException("Please Check your crop type! This api only work normal in AV_NORMAL and AV_SCALE_REGULAR");
    	default:
	    	this.outFile = file;
	    	this.outHeight = heightInPixels;
	    	this.outWidth = widthInPixels;
	    	Logger.info("[VideoSetParm]Set out file [" + widthInPixels + " \u00d7 " + heightInPixels + " ]");
	    	
    		break;
    	}

    }

    /**
     *
     * @param in_inWidth x offset
     * @param in_inHeight y offset
     */
    public void setOffset(float in_inWidth, float in_inHeight){
    	this.offsetX = in_inWidth;
    	this.offsetY = in_inHeight;
    }

    /**
     * Set crop param
     * @param cropParam crop param
     */
    public void setCropParam(int cropParam){
    	this.cropParam = cropParam;
    }

    /**
     * Set crop type
     * @param mode crop type
     */
    public void setCropType(int mode){
    	this.cropType = mode;
    }
    
    /**
     * <p>this method will set out file and path, and check crop mode.Crop type must be {@link Utils#AV_SCALE_MAX}</p>
     * @param file output file name
     * @param mode crop mode:
     * <li>{@link VideoSetParams#SCALE_REGULAR}</li>
     * <li>{@link VideoSetParams#SCALE_MAX}</li>
     * <li>{@link VideoSetParams#SCALE_MIN}</li>
     * @throws IllegalStateException if crop type is not {@link Utils#AV_SCALE_MAX}
     */
    public void setCropOutput(String file, int mode){
    	if(file == null){
    		Logger.info(tag, "Out file name is null");
    		return;
    	}
		// This is the reverse check of setOutputSize, so the crop type must be set to 2 before
		// this call. The mode is stored as cropParam and replaces any value from setCropParam.
		if(this.cropType == 2){
			this.outFile = file;
			this.cropParam = mode;
		}else{
			throw new IllegalStateException("Please Check your crop type! This api only work normal in AV_SCALE_MAX");
		}
    }

    /**
     * Set bitrate
     * @param bit_rate
     */
    public void setBitrate(int bit_rate){
    	this.bitrate = bit_rate;
    }

	public int getCropParam() {
		return cropParam;
	}
	
	public int getCropType() {
		return cropType;
	}

	public float getVolume() {
		return volume;
	}
	
	
	
    static class WatermarkEntry{
        float x;
        float y;
        float width;
        float height;
        double startTime;
        double duration;
        Bitmap bitmap;
    }
}
