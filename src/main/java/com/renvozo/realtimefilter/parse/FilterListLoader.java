/*
 * Turns a plist describing real-time filters into a list of FilterGraph objects. loadFilters asks
 * PlistParser.loadDict for the top-level container, then reads each entry's ID and IsDreamFilter
 * values and passes the entry to two helpers. buildBlendConfig turns the darkDict section into one
 * FilterParam, and buildOnlineFilters turns the onlineDict section into one FilterNode per item.
 * When a section is absent the helper returns null, and loadFilters leaves that part of the graph
 * unset.
 */
package com.renvozo.realtimefilter.parse;

import android.content.res.AssetManager;

import java.util.ArrayList;

public class FilterListLoader{

    /**
     * Returns null when the entry or its darkDict is absent. The prefix is fixed. Name and file
     * path are copied only when PlistParser.isBlank rejects them as blank, so a single-space value
     * is skipped. The five numeric fields are always set from whatever the dict getters return.
     */
    private static FilterParam buildBlendConfig(MTDict dict){
        if(dict == null) return null;
        MTDict darkDict = dict.getDict("darkDict");
        if(darkDict == null) return null;

        FilterParam param = new FilterParam();
        param.setPrefix("assets/style/");
        String name = darkDict.getString("DarkBlendmaterials");
        if(!PlistParser.isBlank(name))  param.setName(name);

        String title = darkDict.getString("DarkBlendstyle");
        if(!PlistParser.isBlank(title)) param.setFilePath(title);

        float desc = darkDict.getFloat("DarkBlendalpha");
        param.setScale(desc);

        int level = darkDict.getInt("DarkRealTimeBlendState");
        param.setMode(level);

        int kind = darkDict.getInt("DarkAfterBlendState");
        param.setCount(kind);

        int rank = darkDict.getInt("DarkBlendstate");
        param.setType(rank);

        int type = darkDict.getInt("DarkAfter");
        param.setIndex(type);

        return param;
    }

    /**
     * Builds one node per onlineDict item and skips null items. The prefix is s plus a trailing
     * slash, so "filters" gives "filters/"; a blank s leaves the prefix unset.
     */
    private static ArrayList<FilterNode> buildOnlineFilters(MTDict dict, String s){
        if(dict == null) return null;
        MTDict temp = dict.getDict("onlineDict");
        if(temp == null) return null;

        ArrayList<FilterNode> list = new ArrayList<FilterNode>();
        for(int i = 0; i < temp.size(); i++){
            MTDict item = (MTDict)temp.getItem(i);
            if(item == null) continue;
            FilterNode node = new FilterNode();
            if(!PlistParser.isBlank(s)) {
                node.setPrefix(s + "/");
            }

            String str = item.getString("VSPath");
            if(!PlistParser.isBlank(str))  node.setTag(str);

            str = item.getString("FSPath");
            if(!PlistParser.isBlank(str))   node.setTitle(str);

            // Blendalpha is read as text and converted, because PlistParser keeps real values as
            // strings: "0.8" becomes 0.8f. A non-numeric string throws NumberFormatException,
            // which nothing here catches.
            str = item.getString("Blendalpha");
            if(str != null) node.setStrength(Float.valueOf(str).floatValue());

            int k = item.getInt("BlendStyle");
            node.setLevel(k);

            int k1 = item.getInt("RealTimeForceOpenBlur");
            node.setKind(k1);

            k1 = item.getInt("AfterForceOpenBlur");
            node.setRank(k1);

            str = item.getString("filepath");
            if(!PlistParser.isBlank(str))    node.setDescription(str);

            // Each list section feeds its own collection: MaskPath entries become inputs,
            // MaskPath_169 entries outputs and ScaleType entries tags. Blank items are skipped and
            // document order is kept.
            MTDict values = item.getDict("MaskPath");
            if(values != null){
                for(k = 0; k < values.size(); k++){
                    str = values.getItemString(k);
                    if(!PlistParser.isBlank(str))   node.addInput(str);
                }
            }

            values = item.getDict("MaskPath_169");
            if(values != null){
                for(k = 0; k < values.size(); k++){
                    str = values.getItemString(k);
                    if(!PlistParser.isBlank(str))   node.addOutput(str);
                }

            }

            values = item.getDict("ScaleType");
            if(values != null){
                for(k = 0; k < values.size(); k++){
                    str = values.getItemString(k);
                    if(!PlistParser.isBlank(str))   node.addTag(str);
                }

            }

            list.add(node);
        }

        return list;
    }

    public static ArrayList<FilterGraph> loadFilters(String path, AssetManager am, String prefix){
        // A null path with a non-null prefix returns null at once. Otherwise PlistParser tries the
        // path on the file system before the assets.
        if(path == null && prefix != null)  return null;

        MTDict dict = PlistParser.loadDict(path, am);
        if(dict == null) return null;

        ArrayList<FilterGraph> localFaceFilterArray = new ArrayList<FilterGraph>();
        for(int i = 0; i < dict.size(); i++){
            MTDict entry = (MTDict)dict.getItem(i);

            FilterGraph graph = new FilterGraph();
            int j = entry.getInt("ID");
            graph.setVersion(j);
            j = entry.getInt("IsDreamFilter");
            graph.setEnabled(j);

            FilterParam config = buildBlendConfig(entry);
            if(config != null)   graph.setConfig(config);

            ArrayList<FilterNode> group = buildOnlineFilters(entry, prefix);
            // An onlineDict with no usable items gives an empty list, which is not applied, so the
            // graph keeps its parts as constructed.
            if(group != null && group.size() > 0)   graph.setParts(group);

            localFaceFilterArray.add(graph);
        }

        return localFaceFilterArray;
    }
}
