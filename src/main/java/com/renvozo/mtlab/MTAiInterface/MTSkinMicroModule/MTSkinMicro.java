/*
 * Holds one skin-analysis result as plain public fields, grouped by category, with a has-flag for
 * every category except the pore block. The constructor sets each flag to false and each score,
 * image and polygon list to zero or null. clone first copies every field, then replaces the pore,
 * red, brown, gray, cell, sensitivity, residue, sun-screen, oil and groove images with their own
 * clones. It also rebuilds the three polygon lists point by point, so editing those parts of a
 * copy leaves the source untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinMicroModule;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTSkinMicro implements Cloneable{

	// 毛孔信息
	public float poreAreaRatio;					// 毛孔面积占比
	public float poreColorLevel;					// 毛孔灰度值
	public int poreRank;								// 毛孔等级
	public int poreCout;								// 毛孔个数
	/**
	 * poreScore is the only pore field with an initializer, and the constructor does not assign
	 * it, so it stays 0 until set.
	 */
	public float poreScore = 0;
	public MTAiEngineImage poreMask;			// 毛孔的置信图
	public MTAiEngineImage poreClassResult;		// 毛孔分类的mask,得分最大的分类，每个位置上的像素值代表分类结果
	public int poreClassVector[];				// 不同分类的像素总和
	/**
	 * The outer list holds one entry per polygon, and each inner list holds that polygon's
	 * vertices in order; clone copies both levels.
	 */
	public ArrayList<ArrayList<PointF>> porePath;	// 毛孔的polygon

	// 色素信息
	public boolean hasPigment = false;
	public int pigmentWLScore;
	public int pigmentPLScore;
	public MTAiEngineImage pigmentWLImage;
	public MTAiEngineImage pigmentPLImage;

	// 粉刺信息
	public boolean hasBlackHead = false;
	public int blackHeadScore;
	public int redHeadScore;
	public MTAiEngineImage blackHeadImage;

	// 肤色信息
	public boolean hasComplexion = false;
	public int pantoneColorLevel;
	public int pantoneLLevel;
	public int complexionScore;
	public int pantoneIndices[];	// pantone index
	public String pantoneName;		// pantone name

	// 水油信息
	public boolean hasWaterOil = false;
	public int waterOilWaterScore;
	public int waterOilOilScore;

	// 清晰度信息
	public boolean hasDefinition = false;
	public boolean isDefinition = false;
	public float defineValue;

	// 红血丝检测信息
	public boolean hasRBXRed = false;
	public MTAiEngineImage RBXRedImage;

	// 棕色信息
	public boolean hasRBXBrown = false;
	public MTAiEngineImage RBXBrownImage;

	// 灰色信息
	public boolean hasRBXGray = false;
	public MTAiEngineImage RBXGrayMask;

	// 角质信息
	public boolean hasSkinCell = false;
	public int skinCellScore;
	public MTAiEngineImage skinCellImage;

	// 敏感信息
	public boolean hasSensitivity = false;
	public int sensitivityScore;
	public int skinCuticleFlag;
	public MTAiEngineImage sensitivityImage;

	//纤维残留信息
	public boolean hasFiberResidue = false;
	public int fiberResidueScore;
	public MTAiEngineImage fiberResidueImage;

	//彩妆残留信息
	public boolean hasMakupResidue = false;
	public int makeupResidueScore;
	public MTAiEngineImage makeupResidueMask;

	//日晒指数
	public boolean hasSunScreen = false;
	public int sunScreenScore;
	public MTAiEngineImage sunScreenMask;

	//油分布信息
	public boolean hasOil = false;
	public float oilScore;
	public int oilRank;
	public MTAiEngineImage oilMask;				// 油的置信图
	public ArrayList<ArrayList<PointF>> oilPath;		// 油的polygon

	//皮肤纹理
	public boolean hasDLSkinGroove = false;
	public int skinGrooveCount;
	public int skinGrooveLength;
	public int skinGrooveAvgLength;
	public int skinGrooveRank;
	public float skinGrooveAreaRatio;
	public float skinGrooveScore;
	public MTAiEngineImage skinGrooveMask;				// 皮肤纹理的置信图
	public ArrayList<ArrayList<PointF>> skinGroovePath;	// 皮肤纹理的polygon
	public float skinGrooveDeepthScore;
	public float SkinGrooveDenseRatio;


	/**
	 * Every assignment here matches Java's default for its type, so the object starts the same as
	 * if the body were empty. skinGrooveMask and skinGroovePath are not listed, but they also
	 * start as null by default.
	 */
	public MTSkinMicro() {

		poreAreaRatio = 0;
		poreColorLevel = 0;
		poreRank = 0;
		poreCout = 0;
		poreMask = null;
		poreClassResult = null;
		poreClassVector = null;
		porePath = null;

		hasPigment = false;
		pigmentWLScore = 0;
		pigmentPLScore = 0;
		pigmentWLImage = null;
		pigmentPLImage = null;

		hasBlackHead = false;
		blackHeadScore = 0;
		redHeadScore = 0;
		blackHeadImage = null;

		hasComplexion = false;
		pantoneColorLevel = 0;
		pantoneLLevel = 0;
		complexionScore = 0;
		pantoneIndices = null;
		pantoneName = null;

		hasWaterOil = false;
		waterOilWaterScore = 0;
		waterOilOilScore = 0;

		hasDefinition = false;
		isDefinition = false;
		defineValue = 0;

		hasRBXRed = false;
		RBXRedImage = null;

		hasRBXBrown = false;
		RBXBrownImage = null;

		hasRBXGray = false;
		RBXGrayMask = null;

		hasSkinCell = false;
		skinCellScore = 0;
		skinCellImage = null;

		hasSensitivity = false;
		sensitivityScore = 0;
		skinCuticleFlag = 0;
		sensitivityImage = null;

		hasFiberResidue = false;
		fiberResidueScore = 0;
		fiberResidueImage = null;

		hasMakupResidue = false;
		makeupResidueScore = 0;
		makeupResidueMask = null;

		hasSunScreen = false;
		sunScreenScore = 0;
		sunScreenMask = null;

		hasOil = false;
		oilScore = 0;
		oilRank = 0;
		oilMask = null;
		oilPath = null;

		hasDLSkinGroove = false;
		skinGrooveCount = 0;
		skinGrooveLength = 0;
		skinGrooveAvgLength = 0;
		skinGrooveRank = 0;
		skinGrooveAreaRatio = 0;
		skinGrooveScore = 0;
		skinGrooveDeepthScore = 0;
		SkinGrooveDenseRatio = 0;

	}

	/**
	 * super.clone copies all primitives and references shallowly, and the steps below replace only
	 * the selected references. Each step is guarded by a null check, so a null field in the source
	 * stays null in the copy.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ANRTrace.e(48364);
		MTSkinMicro skinMicro = (MTSkinMicro)super.clone();

		if(this.poreMask!=null) {
			skinMicro.poreMask = (MTAiEngineImage)(this.poreMask.clone());
		}
		if(this.poreClassResult!=null) {
			skinMicro.poreClassResult = (MTAiEngineImage)(this.poreClassResult.clone());
		}
		if(this.porePath!=null) {
			// Builds a new outer list and, for each polygon, a new inner list of fresh PointF
			// objects made from x and y, so the copy shares no list or point with the source.
			// Empty outer or inner lists give empty copies; for example, two polygons of 3 and 0
			// points come back as 3 and 0.
			ArrayList<ArrayList<PointF> > porePath = new ArrayList<ArrayList<PointF>>();
			for(int i=0;i<this.porePath.size();i++) {
				ArrayList<PointF> tempPath = new ArrayList<PointF>();
				ArrayList<PointF> curPath = this.porePath.get(i);
				for(int j=0;j<curPath.size();j++) {
					tempPath.add(new PointF(curPath.get(j).x , curPath.get(j).y));
				}
				porePath.add(tempPath);
			}
			skinMicro.porePath = porePath;
		}

		if(this.RBXRedImage!=null) {
			skinMicro.RBXRedImage = (MTAiEngineImage)(this.RBXRedImage.clone());
		}
		if(this.RBXBrownImage!=null) {
			skinMicro.RBXBrownImage = (MTAiEngineImage)(this.RBXBrownImage.clone());
		}
		if(this.RBXGrayMask!=null) {
			skinMicro.RBXGrayMask = (MTAiEngineImage)(this.RBXGrayMask.clone());
		}
		if(this.skinCellImage!=null) {
			skinMicro.skinCellImage = (MTAiEngineImage)(this.skinCellImage.clone());
		}
		if(this.sensitivityImage!=null) {
			skinMicro.sensitivityImage = (MTAiEngineImage)(this.sensitivityImage.clone());
		}
		if(this.fiberResidueImage!=null) {
			skinMicro.fiberResidueImage = (MTAiEngineImage)(this.fiberResidueImage.clone());
		}
		if(this.makeupResidueMask!=null) {
			skinMicro.makeupResidueMask = (MTAiEngineImage)(this.makeupResidueMask.clone());
		}
		if(this.sunScreenMask!=null) {
			skinMicro.sunScreenMask = (MTAiEngineImage)(this.sunScreenMask.clone());
		}
		if(this.oilMask!=null) {
			skinMicro.oilMask = (MTAiEngineImage)(this.oilMask.clone());
		}
		// Uses the same two-level rebuild as the pore outlines, here applied to the oil outlines.
		if(this.oilPath!=null) {
			ArrayList<ArrayList<PointF> > oilPath = new ArrayList<ArrayList<PointF>>();
			for(int i=0;i<this.oilPath.size();i++) {
				ArrayList<PointF> tempPath = new ArrayList<PointF>();
				ArrayList<PointF> curPath = this.oilPath.get(i);
				for(int j=0;j<curPath.size();j++) {
					tempPath.add(new PointF(curPath.get(j).x , curPath.get(j).y));
				}
				oilPath.add(tempPath);
			}
			skinMicro.oilPath = oilPath;
		}

		if(this.skinGrooveMask!=null) {
			skinMicro.skinGrooveMask = (MTAiEngineImage)(this.skinGrooveMask.clone());
		}
		// Uses the same two-level rebuild again, for the skin-groove outlines.
		if(this.skinGroovePath!=null) {
			ArrayList<ArrayList<PointF> > skinGroovePath = new ArrayList<ArrayList<PointF>>();
			for(int i=0;i<this.skinGroovePath.size();i++) {
				ArrayList<PointF> tempPath = new ArrayList<PointF>();
				ArrayList<PointF> curPath = this.skinGroovePath.get(i);
				for(int j=0;j<curPath.size();j++) {
					tempPath.add(new PointF(curPath.get(j).x , curPath.get(j).y));
				}
				skinGroovePath.add(tempPath);
			}
			skinMicro.skinGroovePath = skinGroovePath;
		}
		ANRTrace.a(48364);
		// The result is returned as Object, so callers cast it back to MTSkinMicro, as
		// MTSkinMicroResult.clone does.
		return skinMicro;
	}
}
