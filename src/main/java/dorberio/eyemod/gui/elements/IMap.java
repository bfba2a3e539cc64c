/*
 * Builds a top-down colour image of the blocks around a centre position and draws it as a
 * pannable, zoomable GUI map widget with markers. The constructor fills the biome and ore colour
 * tables, then setSample turns AUTO into a concrete Sample and calls updateMap. updateMap samples
 * every block column with one of the getColor methods into a mapsize-square image and keeps it as
 * the drawmap texture. paint shows a window of that texture chosen by tilesize and offset, then
 * overlays the frame, entities, players, named points, the local player arrow, the selection and
 * info text. toMap and getPos convert between block and widget coordinates with the same scale,
 * mouse drag and scroll change offset and tilesize, and close releases the texture.
 */
package dorberio.eyemod.gui.elements;

import com.mojang.blaze3d.systems.RenderSystem;

import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1160;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1422;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2791;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3620;
import net.minecraft.class_4587;
import net.minecraft.class_5321;

public class IMap extends WWidget{
    class_1937 world;
    /**
     * These three defaults only hold until the constructor runs, which recomputes mapsize, hm and
     * mapmid from its size argument; mapmid is the image centre in pixel space, used by the
     * UNDERGROUND ring test.
     */
    int mapsize = 256;
    int hm = mapsize/2;
    class_2338 mapmid = new class_2338(hm,0,hm);
    class_2960 player = new class_2960("eyemod", "textures/gui/icons/player.png");
    class_2960 point = new class_2960("eyemod", "textures/gui/icons/waypoint.png");
    class_2960 entity = new class_2960("eyemod", "textures/gui/icons/entity.png");
    class_2960 selected = new class_2960("eyemod", "textures/gui/icons/selected.png");
    class_2960 frame = new class_2960("eyemod", "textures/gui/frame.png");
    int color = 0xffffffff;
    /**
     * Zoom level: the number of screen pixels a map tile takes before the widget-to-map scale is
     * applied. onMouseScroll keeps it between 2 and 10.
     */
    int tilesize = 4;
    /**
     * Pan amount in units of tilesize screen pixels, as toMap multiplies it by tilesize. paint
     * adds it straight to the texture u/v start, so both stay in step.
     */
    public int[] offset = {0,0};
    public boolean biomeOverlay = true;
    public boolean showEntities = false;
    public boolean showAllEntities;
    public boolean showPlayers = true;
    public boolean showPoints = true;
    public boolean canSelect = false;
    public boolean showInfo = false;
    public class_2338 selectedPos;
    /**
     * Block position the image is centred on; its y is the reference height for the depth shading
     * and the scan start in several getColor methods.
     */
    public class_2338 mid;
    /**
     * Texture holding the last image built by updateMap. It is owned by this widget and is
     * released by updateMap on rebuild and by close.
     */
    class_1043 drawmap;
    public enum Sample{AUTO,OVERWORLD,UNDERGROUND,NETHER,END,XRAY}
    public Sample method;
    /**
     * Named waypoints; a second addPoint with the same name replaces the earlier position.
     */
    Map<String, class_2338> points = new HashMap<>();
    Map<class_5321<class_1959>, Integer> biomes = new HashMap<>();
    Map<class_2248, Integer> ores = new HashMap<>();
    Map<class_1299, Integer> entities = new HashMap<>();

    public IMap(class_1937 world, int size, class_2338 mid, Sample m){
        this.world = world;
        this.mid = mid;
        this.mapsize = size;
        this.hm = mapsize/2;
        mapmid = new class_2338(hm,0,hm);
        // The colour tables must be filled before setSample, because setSample renders at once and
        // getColorXRay reads the ores map.
        setBiomes();
        setOres();
        setSample(m);
    }

    public void addPoint(String name, class_2338 p){
        points.put(name,p);
    }

    public void setZoom(int z){
    }

    public void setSample(Sample s){
        this.method = s;
        // AUTO is never stored or passed on: it is replaced by the Sample that getMethod picks
        // from the world key, so updateMap only sees concrete modes.
        if(this.method == Sample.AUTO) this.method = getMethod(mid.method_10264());
        updateMap(method);
    }

    public void setOffset(int x,int y){
        // No clamping happens here; onMouseDrag calls controlOffset right after, and other callers
        // must do the same to keep the texture window inside the image.
        this.offset = new int[]{x,y};
    }

    @Override
    public void paint(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        ScreenDrawing.coloredRect(matrices, x, y, getWidth(), getHeight(), 0xff000000);
        if(drawmap != null) {
            int w = getWidth();
            int h = getHeight();
            // The window shown is 1/tilesize of the widget in each axis, centred. Example: width
            // 128 and tilesize 4 give wt = 32 and mx = 64 - 16 = 48.
            int wt = w/tilesize;
            int ht = h/tilesize;
            float mx = w/2-wt/2;
            float my = h/2-ht/2;
            RenderSystem.setShaderTexture(0,drawmap.method_4624());
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.enableBlend();
            // The texture is declared as w by h, so the region from u = mx+offset to mx+offset+wt
            // is a fraction of the whole image. In the example that is 48/128 to 80/128, the
            // middle 64 of 256 pixels, stretched over 128 screen pixels: 2 screen pixels per
            // block, matching toMap.
            class_332.method_25293(matrices, x, y, w, h, mx+offset[0], my+offset[1], wt, ht ,w,h);
            RenderSystem.disableBlend();
        }
        paintFrame(matrices, x, y, mouseX, mouseY);
        if(showEntities) paintEntities(matrices, x, y, mouseX, mouseY);
        if(showPlayers) paintPlayers(matrices, x, y, mouseX, mouseY);
        if(showPoints) paintPoints(matrices, x, y, mouseX, mouseY);
        paintPlayer(matrices, x, y, mouseX, mouseY);
        // The selection marker is drawn after the other markers so it sits on top, tinted red with
        // 0xffff0000.
        if(selectedPos != null){
            int w = tilesize+2;
            int[] p = toMap(selectedPos, w);
            if(p != null){
                matrices.method_22903();
                matrices.method_22904(x+p[0],y+p[1],0);
                matrices.method_22907(class_1160.field_20707.method_23214(45));
                // After moving to the point and turning by 45 degrees, the marker is shifted back
                // by almost w so the 2w-square rotates about a spot near its centre.
                matrices.method_22904(-w+tilesize/2,-w+tilesize/2,0);
                ScreenDrawing.texturedRect(matrices, 0, 0, w*2, w*2, selected, 0f, 0f, 1f, 1f, 0xffff0000);
                matrices.method_22909();
            }
        }
        if(showInfo){
            // getPos never returns null, so bp is always set here; the coordinates and the biome
            // path are drawn centred at the top of the widget.
            class_2338 bp = getSelected(getPos(mouseX,mouseY));
            IText.paint(bp.method_10263()+"/"+bp.method_10264()+"/"+bp.method_10260(),4,-1, matrices, x+getWidth()/2,y+5, mouseX, mouseY);
            if(biomeOverlay) IText.paint(world.method_31081(bp).get().method_29177().method_12832(),4,-1, matrices, x+getWidth()/2,y+13, mouseX, mouseY);
        }
        super.paint(matrices, x, y, mouseX, mouseY);
    }

    public void paintPlayer(class_4587 matrices, int x, int y, int mouseX, int mouseY){
        int w = tilesize+2;
        int[] p = toMap(mid, w);
        if(p != null){
            // The arrow turns with the client instance's field_1724 angle from method_36454, kept
            // below 360 in magnitude; the extra 180 degrees is added when rotating.
            float r = class_310.method_1551().field_1724.method_36454()%360;
            matrices.method_22903();
            matrices.method_22904(x+p[0],y+p[1],0.0);
            matrices.method_22907(class_1160.field_20707.method_23214(r + 180));
            // Translate to the point, rotate, then shift back by w, so the 2w-square icon spins
            // about its own centre rather than its corner.
            matrices.method_22904(-w,-w,0);
            ScreenDrawing.texturedRect(matrices, 0, 0, w*2, w*2, player, 0f, 0f, 1f, 1f, color);
            matrices.method_22909();
        }
    }

    public void paintPoints(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        for(Map.Entry<String, class_2338> point : points.entrySet()){
            int w = tilesize+2;
            int[] p = toMap(point.getValue(), w);
            if(p != null){
                // Higher points get darker: y is clamped to 0..255 and copied into each channel.
                // For y = 64, gray = 0x404040 and the tint -1-gray is 0xffbfbfbf; any y at or
                // below 0 leaves the tint white.
                int gray = 0x10101*Math.max(0, Math.min(255, point.getValue().method_10264()));
                ScreenDrawing.texturedRect(matrices, x+p[0]-w, y+p[1]-w, w*2, w*2, this.point, 0f, 0f, 1f, 1f, -1-gray);
                IText.paint(point.getKey(),w-2,0, matrices, x+p[0],y+p[1]+w+1, mouseX, mouseY);
            }
        }
    }

    public void paintEntities(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        // The search box spans hm blocks either way on the two horizontal axes around mid, and
        // only 5 blocks vertically unless showAllEntities widens it to 100.
        for(class_1297 point : world.method_8335(class_310.method_1551().field_1724, new class_238(mid.method_10069(-hm,showAllEntities?-100:-5,-hm),mid.method_10069(hm,showAllEntities?100:5,hm)))){
            // The local player is skipped by comparing method_5477 results, so any other entity
            // that compares equal there is skipped as well; paintPlayer draws the local player
            // instead.
            if(!point.method_5477().equals(class_310.method_1551().field_1724.method_5477())) {
                int w = tilesize + 2;
                int[] p = toMap(point.method_24515(), w);
                if (p != null) {
                    ScreenDrawing.texturedRect(matrices, x + p[0] - w, y + p[1] - w, w * 2, w * 2, entity, 0f, 0f, 1f, 1f, getColor(point));
                }
            }
        }
    }

    public void paintPlayers(class_4587 matrices, int x, int y, int mouseX, int mouseY) {
        for(class_1657 point : world.method_18456()){
            if(!point.method_5477().equals(class_310.method_1551().field_1724.method_5477())){
                int w = tilesize+2;
                int[] p = toMap(point.method_24515(), w);
                if(p != null){
                    int d = Math.abs(mid.method_10264()-point.method_31478());
                    // Players more than 10 blocks above or below mid are darkened by d, at most 0x53
                    // (the red channel), in each channel. With d=20 the tint becomes 0xff3fa2b3.
                    int off = d>10?0x010101*Math.min(d, 0x53):0;
                    ScreenDrawing.texturedRect(matrices, x+p[0]-w, y+p[1]-w, w*2, w*2, entity, 0f, 0f, 1f, 1f, 0xff53b6c7-off);
                }
            }
        }
    }

    public int getColor(class_1297 e){
        // Checks run in order and the first match wins, so a value that passes more than one
        // instanceof test gets the colour of the earliest one; anything unmatched is light gray.
        if(e instanceof class_1688 || e instanceof class_1690) return 0xff3f3836;
        if(e instanceof class_1646) return 0xffc0b16d;
        if(e instanceof class_1422) return 0xff6a87c5;
        if(e instanceof class_1588) return 0xff9c2c2c;
        if(e instanceof class_1429) return 0xff4f9959;
        if(e instanceof class_1296) return 0xffc679cb;
        if(e instanceof class_1542) return 0xff8f563b;
        return 0xffcecece;
    }

    public void paintFrame(class_4587 matrices, int x, int y, int mouseX, int mouseY){
        // The frame texture is treated as 148 pixels square. Each quadrant of the widget takes the
        // matching corner of the texture, so the frame corners keep their shape at any widget
        // size.
        float px = 1f/148f;
        float py = px;
        float hw = getWidth()/2f*px;
        float hh = getHeight()/2f*py;
        int phw = getWidth()/2;
        int phh = getHeight()/2;
        // Example at width 128: hw = 64/148, so the left quadrants show texture pixels 0..64 and
        // the right quadrants show 64..148, squeezed into 64 screen pixels.
        ScreenDrawing.texturedRect(matrices, x, y, phw, phh, frame, 0f, 0f, hw, hh, color);
        ScreenDrawing.texturedRect(matrices, x+phw, y, phw, phh, frame, hw, 0f, 1f, hh, color);
        ScreenDrawing.texturedRect(matrices, x, y+phh, phw, phh, frame, 0f, hh, hw, 1f, color);
        ScreenDrawing.texturedRect(matrices, x+phw, y+phh, phw, phh, frame, hw, hh, 1f, 1f, color);
    }

    /**
     * Block offsets from mid are scaled by tilesize times widget/mapsize. Example: width 128,
     * mapsize 256, tilesize 4, offset 0 and a block 10 east of mid give ox = 10*4*0.5 = 20, so x =
     * 64 + 20 = 84.
     */
    public int[] toMap(class_2338 p, int sw){
        int mx = p.method_10263()-mid.method_10263();
        int mz = p.method_10260()-mid.method_10260();
        int w = getWidth();
        int h = getHeight();
        float sx = (float) w/mapsize;
        float sy = (float) h/mapsize;
        float ox = mx*tilesize*sx;
        float oz = mz*tilesize*sy;
        int x = w/2-offset[0]*tilesize+(int)ox;
        int z = h/2-offset[1]*tilesize+(int)oz;
        // Points closer than sw to any edge give null, so callers skip icons that would overlap
        // the border; with sw = 6 and width 128, x must lie in 6..122.
        if(x >= sw && x <= getWidth()-sw && z >= sw && z <= getHeight()-sw) return new int[]{x, z}; else return null;
    }

    /**
     * Reverses toMap on whole tiles: x = 84 gives 84/4 - 32/2 = 5 tiles, divided by sx = 0.5 gives
     * 10 blocks east of mid. Integer division snaps to the tile, and y is copied from mid.
     */
    public class_2338 getPos(int x, int y){
        int w = getWidth();
        int h = getHeight();
        float sx = (float) w/mapsize;
        float sy = (float) h/mapsize;
        int wt = getWidth()/tilesize;
        int ht = getHeight()/tilesize;
        float px = (offset[0]+(x/tilesize-wt/2))/sx;
        float pz = (offset[1]+(y/tilesize-ht/2))/sy;
        return new class_2338(mid.method_10263()+px, mid.method_10264(), mid.method_10260()+pz);
    }

    public void updateMap(Sample method){
        if(world == null) return;
        // Pixel (x, y) of the image holds block column (sx+x, sz+y). Example: mid x = 1000 and
        // mapsize 256 give sx = 872, so columns 872 to 1127 are sampled.
        class_1011 map = new class_1011(mapsize, mapsize, false);
        int sx = mid.method_10263()-hm;
        int sz = mid.method_10260()-hm;
        // AUTO has no case here, so calling this with AUTO writes no pixels; setSample resolves it
        // first.
        switch (method){
            case OVERWORLD -> {
                for(int x = 0; x < map.method_4307(); x++){
                    for(int y = 0; y < map.method_4323(); y++){
                        map.method_4305(x, y, getColorOverworld(sx+x,sz+y));
                    }
                }
            }
            case NETHER -> {
                for(int x = 0; x < map.method_4307(); x++){
                    for(int y = 0; y < map.method_4323(); y++){
                        map.method_4305(x, y, getColorNether(sx+x,sz+y));
                    }
                }
            }
            case END -> {
                for(int x = 0; x < map.method_4307(); x++){
                    for(int y = 0; y < map.method_4323(); y++){
                        map.method_4305(x, y, getColorEnd(sx+x,sz+y));
                    }
                }
            }
            case UNDERGROUND -> {
                // underground view inside the inner circle, surface view around it
                for(int x = 0; x < map.method_4307(); x++){
                    for(int y = 0; y < map.method_4323(); y++){
                        class_2338 xy = new class_2338(x,0,y);
                        // The ring radius is hm/2 pixels from mapmid, for example 64 when mapsize
                        // is 256, so the middle of the image shows the underground sample and the
                        // rest shows the surface.
                        if(xy.method_19771(mapmid, hm/2)){
                            map.method_4305(x, y, getColorUnderGround(sx+x,sz+y));
                        }else{
                            map.method_4305(x, y, getColorOverworld(sx+x,sz+y));
                        }
                    }
                }
            }
            case XRAY -> {
                for(int x = 0; x < map.method_4307(); x++){
                    for(int y = 0; y < map.method_4323(); y++){
                        map.method_4305(x, y, getColorXRay(sx+x,sz+y));
                    }
                }
            }
        }
        // The old drawmap is closed before it is replaced.
        if(drawmap != null) drawmap.close();
        drawmap = new class_1043(map);
        map.close();
    }

    public int getDimension(){
        int d = 0;
        // Returns 0 unless the world key matches one of the two class_2874 ids; getColorXRay picks
        // its fill colours from this number.
        if(world.method_27983().method_29177().equals(class_2874.field_26753)) d = 1;
        if(world.method_27983().method_29177().equals(class_2874.field_26754)) d = 2;
        return d;
    }

    /**
     * The result depends only on the world key, compared with the same two ids as getDimension:
     * NETHER for the id getDimension maps to 1, END for the one it maps to 2.
     */
    public Sample getMethod(int y){
        if(world == null) return Sample.OVERWORLD;
        Sample sample;
        if(world.method_27983().method_29177().equals(class_2874.field_26753)) sample = Sample.NETHER;
        else if(world.method_27983().method_29177().equals(class_2874.field_26754)) sample = Sample.END;
        else sample = Sample.OVERWORLD;
        return sample;
    }

    /**
     * Added to solid fill colours in getColorXRay. A random index is chosen for each pixel, so
     * solid areas come out speckled and differ on each rebuild.
     */
    int[] range = new int[]{0xff101010,0xff151515,0xff202020};
    public int getColorOverworld(int x, int z){
        class_2791 c = world.method_22350(new class_2338(x, mid.method_10264(), z));
        // The surface height comes from the chunk's field_13202 heightmap at this column, and the
        // block at that height gives the class_3620 colour.
        int h = c.method_12005(class_2902.class_2903.field_13202, x, z);
        class_3620 mc = world.method_8320(new class_2338(x, h, z)).method_26205(world,new class_2338(x, h, z));
        boolean water = false;
        boolean lava = false;
        if(mc.equals(class_3620.field_16019) || mc.equals(class_3620.field_16002)){
            // When the top block is water or lava, h walks down past liquid and field_16008
            // blocks, stopping at -60. Example: water at h and h-1 over stone at h-2 leaves h at
            // h-2, so the shading reflects the floor depth.
            for(int i = h; i >= -60; i--){
                class_3620 below = world.method_8320(new class_2338(x, i, z)).method_26205(world,new class_2338(x, i, z));
                if(below.equals(class_3620.field_16008) || below.equals(class_3620.field_16019) || below.equals(class_3620.field_16002)){
                    h--;
                    if(below.equals(class_3620.field_16019)) water = true;
                    else if(below.equals(class_3620.field_16002)) lava = true;
                }else{
                    break;
                }
            }
        }
        // Red and blue are swapped before the value is written to the image; the other getColor
        // methods, including the ore colours in getColorXRay, make the same swap.
        Color cl = new Color(mc.field_16011);
        // The distance from mid's height becomes transparency. Example: h = 70 and mid y = 64 give
        // gray = 42, so alpha is 213; clamping to 1..215 keeps alpha between 40 and 254.
        int gray = Math.abs(h-mid.method_10264())*7;
        gray = gray < 1?1:gray>215?215:gray;
        // The liquid tint is a second Color with alpha 0, so adding it touches only the colour
        // bytes, never the alpha.
        return new Color(cl.getBlue(),cl.getGreen(),cl.getRed(),255-gray).getRGB()+ new Color(water?230:0,lava?80:0,lava?150:0,0).getRGB();
    }

    /**
     * Scans a fixed column from 320 down to 0 instead of reading a heightmap, skipping field_16008
     * and liquid blocks while noting water and lava; it returns 0 if every block is skipped.
     */
    public int getColorOverworld2(int x, int z){
        boolean water = false;
        boolean lava = false;
        for(int i = 320; i >= 0; i--){
            class_3620 mc = world.method_8320(new class_2338(x, i, z)).method_26205(world,new class_2338(x, i, z));
            if(mc == class_3620.field_16008 || mc == class_3620.field_16019 || mc == class_3620.field_16002){
                if(mc == class_3620.field_16019) water = true;
                if(mc == class_3620.field_16002) lava = true;
                continue;
            }
            int gray = Math.abs(i-mid.method_10264())*10;
            gray = gray < 1?1:gray>215?215:gray;
            Color co = new Color(mc.field_16011);
            return new Color(co.getBlue(),co.getGreen(),co.getRed()).getRGB()+ new Color(water?70:0,lava?50:0,lava?100:0,255-gray).getRGB();
        }
        return 0;
    }

    public int getColorUnderGround(int x, int z){
        boolean lava = false;
        boolean water = false;
        // Starts one block above mid and goes down to -60, so the first solid-coloured block under
        // the viewer's level sets the pixel, whatever lies above it.
        for(int i = mid.method_10264()+1; i >= -60; i--){
            class_3620 mc = world.method_8320(new class_2338(x, i, z)).method_26205(world,new class_2338(x, i, z));
            if(mc == class_3620.field_16008 || mc == class_3620.field_16019 || mc == class_3620.field_16002){
                if(mc == class_3620.field_16019) water = true;
                if(mc == class_3620.field_16002) lava = true;
                continue;
            }
            // Each block of depth counts 12. Example: a hit at mid y - 3 gives gray 36; the cap is
            // 235.
            int gray = Math.abs(i-mid.method_10264())*12;
            gray = gray < 1?1:gray>235?235:gray;
            Color co = new Color(mc.field_16011);
            return new Color(co.getBlue(),co.getGreen(),co.getRed()).getRGB()+new Color(water?80:0,lava?50:0,lava?80:0,255-gray).getRGB();
        }
        // A column with nothing but skipped blocks down to -60 yields 0, a fully transparent
        // pixel.
        return 0;
    }

    public int getColorNether(int x, int z){
        boolean lava = false;
        boolean water = false;
        // Same scan as getColorUnderGround, but it stops at 0 and scales depth by 16, capped at
        // 205.
        for(int i = mid.method_10264()+1; i >= 0; i--){
            class_3620 mc = world.method_8320(new class_2338(x, i, z)).method_26205(world,new class_2338(x, i, z));
            if(mc == class_3620.field_16008 || mc == class_3620.field_16019 || mc == class_3620.field_16002){
                if(mc == class_3620.field_16019) water = true;
                if(mc == class_3620.field_16002) lava = true;
                continue;
            }
            int gray = Math.abs(i-mid.method_10264())*16;
            gray = gray < 1?1:gray>205?205:gray;
            Color co = new Color(mc.field_16011);
            return new Color(co.getBlue(),co.getGreen(),co.getRed()).getRGB()+new Color(water?70:0,lava?50:0,lava?100:0,255-gray).getRGB();
        }
        return 0;
    }

    public int getColorEnd(int x, int z){
        // Same steps as getColorOverworld, but the liquid walk stops at 0 instead of -60.
        class_2791 c = world.method_22350(new class_2338(x, mid.method_10264(), z));
        int h = c.method_12005(class_2902.class_2903.field_13202, x, z);
        class_3620 mc = world.method_8320(new class_2338(x, h, z)).method_26205(world,new class_2338(x, h, z));
        boolean water = false;
        boolean lava = false;
        if(mc.equals(class_3620.field_16019) || mc.equals(class_3620.field_16002)){
            for(int i = h; i >= 0; i--){
                class_3620 below = world.method_8320(new class_2338(x, i, z)).method_26205(world,new class_2338(x, i, z));
                if(below.equals(class_3620.field_16008) || below.equals(class_3620.field_16019) || below.equals(class_3620.field_16002)){
                    h--;
                    if(below.equals(class_3620.field_16019)) water = true;
                    else if(below.equals(class_3620.field_16002)) lava = true;
                }else{
                    break;
                }
            }
        }
        Color cl = new Color(mc.field_16011);
        int gray = Math.abs(h-mid.method_10264())*7;
        gray = gray < 1?1:gray>215?215:gray;
        return new Color(cl.getBlue(),cl.getGreen(),cl.getRed(),255-gray).getRGB()+ new Color(water?230:0,lava?80:0,lava?150:0,0).getRGB();
    }

    final int DIAMOND = 0xff1ed0d6;
    final int GOLD = 0xfffcee4b;
    final int LAPIS = 0xff446fdc;
    final int REDSTONE = 0xffca0707;
    final int IRON = 0xffd8af93;
    final int COPPER = 0xffe0734d;
    final int COAL = 0xff363636;
    final int QUARTZ = 0xffeae5de;
    final int EMERALD = 0xff17dd62;
    final int RITE = 0xffad9966;
    final int CHEST = 0xffa76e1f;
    final int INV = 0xff444444;
    final int AME = 0xff976997;
    final int OBSIDIAN = 0xff3b2754;
    /**
     * Looks only at the seven blocks from mid y + 3 down to mid y - 3. Any block in the ores map
     * wins at once; otherwise the count of open blocks and the liquid and field_9987 flags choose
     * the colour.
     */
    public int getColorXRay(int x, int z){
        int d = getDimension();
        int xair = 0;
        boolean xwater = false;
        boolean xlava = false;
        boolean xbedrock = false;
        for(int i = mid.method_10264()+3; i >= mid.method_10264()-3; i--){
            class_2248 m = world.method_8320(new class_2338(x, i, z)).method_26204();
            // Because the scan returns on the first ore, an ore anywhere in the window beats
            // field_9987 or open space seen before it.
            if(ores.containsKey(m)){
                Color c = new Color(ores.get(m));
                return new Color(c.getBlue(),c.getGreen(),c.getRed()).getRGB();
            }
            else if(m == class_2246.field_10124 || m.method_26403() == class_3620.field_16008 || m == class_2246.field_10382 || m == class_2246.field_10164){
                if(m == class_2246.field_10382){
                    xwater = true;
                }else if(m == class_2246.field_10164){
                    xlava = true;
                }
                xair++;
            }
            else if(m == class_2246.field_9987) xbedrock = true;
        }
        // liq is opaque because Color defaults alpha to 255, which is where the alpha of the
        // results below comes from when their own value has none.
        int liq = new Color(xwater?0x80:0,xlava?0x32:0,xlava?0x60:0).getRGB();
        // Any field_9987 block in the window overrides the open-space shading, unless an ore was
        // already returned.
        if(xbedrock) return 0xff111111+liq;
        if(d == 0){
            if(xair > 0) {
                // Each open block darkens the gray by 0x11. Example: xair = 2 gives 0x555555, plus
                // an opaque liq with no liquid gives 0xff555555.
                int a = 0x777777-0x111111*xair;
                return a==-0x111111?0:a+liq;
            }
            // Fully solid windows get a light gray below y 0 and a lighter gray above it, each
            // with a random dark offset from range.
            return (mid.method_10264() < 0?0xff777777:0xff999999)+range[world.field_9229.nextInt(3)];
        }
        if(d == 1){
            if(xair > 0) return 0xff111115*xair+liq;
            return 0xff6961bc+range[world.field_9229.nextInt(3)];
        }
        if(d == 2){
            if(xair > 0) return 0xff111111*xair+liq;
            return 0xff6ab5bc+range[world.field_9229.nextInt(3)];
        }
        return 0;
    }

    public int getBiome(int x, int z){
        // Known biomes return their colour with 0x44 taken from the alpha byte, for example
        // 0xff9e814d becomes 0xbb9e814d; unknown biomes give 0.
        class_5321<class_1959> key = world.method_31081(new class_2338(x, mid.method_10264(), z)).get();
        if(biomes.containsKey(key)) return biomes.get(key)-0x44000000;
        return 0;
    }

    final int BADLANDS = 0xff9e814d;
    final int SAVANNA = 0xffaea42a;
    final int JUNGLE = 0xff30bb0b;
    final int SPARSE_JUNGLE = 0xff3eb80f;
    final int FOREST = 0xff59ae30;
    final int BIRCH = 0xff6ba941;
    final int SWAMP = 0xff6a7039;
    final int PLAINS = 0xff77ab2f;
    final int HILLS = 0xff6da36b;
    final int PINE = 0xff68a55f;
    final int TAIGA = 0xff68a464;
    final int LUSH = 0xff71a74d;
    final int COLD = 0xff3d57d6;
    final int LUKE = 0xff45adf2;
    final int WARM = 0xff43d5ee;
    final int NORMAL = 0xff3f76e4;
    final int RIVER = 0xff0084ff;
    final int FROZEN = 0xff8cb3fe;
    final int SNOW = 0xffe1e1e1;
    final int SAND = 0xffe3dbb0;
    final int MYS = 0xff7b6d73;
    final int STONE = 0xff7f7f7f;
    /**
     * Fills the biome-key to colour table read by getBiome; several keys share one colour
     * constant, and some use the bare value 0xff.
     */
    public void setBiomes(){
        biomes.put(class_1972.field_9415,BADLANDS);
        biomes.put(class_1972.field_9440,JUNGLE);
        biomes.put(class_1972.field_23859,0xff);
        biomes.put(class_1972.field_9434,SAND);
        biomes.put(class_1972.field_9412,BIRCH);
        biomes.put(class_1972.field_9467,COLD);
        biomes.put(class_1972.field_22077,0xff);
        biomes.put(class_1972.field_9475,FOREST);
        biomes.put(class_1972.field_9470,COLD);
        biomes.put(class_1972.field_9418,FROZEN);
        biomes.put(class_1972.field_9439,LUKE);
        biomes.put(class_1972.field_9446,NORMAL);
        biomes.put(class_1972.field_9424,SAND);
        biomes.put(class_1972.field_28107,0xff);
        biomes.put(class_1972.field_9465,0xff);
        biomes.put(class_1972.field_9442,0xff);
        biomes.put(class_1972.field_9447,0xff);
        biomes.put(class_1972.field_9443,0xff);
        biomes.put(class_1972.field_9414,FOREST);
        biomes.put(class_1972.field_9409,FOREST);
        biomes.put(class_1972.field_9435,FROZEN);
        biomes.put(class_1972.field_35115,SNOW);
        biomes.put(class_1972.field_9463,FROZEN);
        biomes.put(class_1972.field_34471,SNOW);
        biomes.put(class_1972.field_9453,FROZEN);
        biomes.put(class_1972.field_34474,STONE);
        biomes.put(class_1972.field_9417,JUNGLE);
        biomes.put(class_1972.field_9441,LUKE);
        biomes.put(class_1972.field_29218,LUSH);
        biomes.put(class_1972.field_34470,PLAINS);
        biomes.put(class_1972.field_9462,MYS);
        biomes.put(class_1972.field_9461,0xff);
        biomes.put(class_1972.field_9423,NORMAL);
        biomes.put(class_1972.field_35112,BIRCH);
        biomes.put(class_1972.field_35119,PINE);
        biomes.put(class_1972.field_35113,TAIGA);
        biomes.put(class_1972.field_9451,PLAINS);
        biomes.put(class_1972.field_9438,RIVER);
        biomes.put(class_1972.field_9449,SAVANNA);
        biomes.put(class_1972.field_9430,SAVANNA);
        biomes.put(class_1972.field_9457,SAVANNA);
        biomes.put(class_1972.field_9478,SNOW);
        biomes.put(class_1972.field_35117,SNOW);
        biomes.put(class_1972.field_34472,SNOW);
        biomes.put(class_1972.field_9454,SNOW);
        biomes.put(class_1972.field_22076,0xff);
        biomes.put(class_1972.field_35118,JUNGLE);
        biomes.put(class_1972.field_34475,STONE);
        biomes.put(class_1972.field_9419,STONE);
        biomes.put(class_1972.field_9455,PLAINS);
        biomes.put(class_1972.field_9471,SWAMP);
        biomes.put(class_1972.field_9420,TAIGA);
        biomes.put(class_1972.field_9411,0xff);
        biomes.put(class_1972.field_9473,0xff);
        biomes.put(class_1972.field_9408,WARM);
        biomes.put(class_1972.field_22075,0xff);
        biomes.put(class_1972.field_35120,HILLS);
        biomes.put(class_1972.field_35111,HILLS);
        biomes.put(class_1972.field_35116,HILLS);
        biomes.put(class_1972.field_35114,SAVANNA);
        biomes.put(class_1972.field_35110,BADLANDS);
    }


    /**
     * Fills the block to colour table used by getColorXRay; every block in this table stops the
     * x-ray scan and paints its pixel.
     */
    public void setOres(){
        ores.put(class_2246.field_10418,COAL);
        ores.put(class_2246.field_29219,COAL);
        ores.put(class_2246.field_10381,COAL);
        ores.put(class_2246.field_10212,IRON);
        ores.put(class_2246.field_29027,IRON);
        ores.put(class_2246.field_10085,IRON);
        ores.put(class_2246.field_33508,IRON);
        ores.put(class_2246.field_10201,DIAMOND);
        ores.put(class_2246.field_10442,DIAMOND);
        ores.put(class_2246.field_29029,DIAMOND);
        ores.put(class_2246.field_10205,GOLD);
        ores.put(class_2246.field_10571,GOLD);
        ores.put(class_2246.field_29026,GOLD);
        ores.put(class_2246.field_23077,GOLD);
        ores.put(class_2246.field_33510,GOLD);
        ores.put(class_2246.field_10441,LAPIS);
        ores.put(class_2246.field_10090,LAPIS);
        ores.put(class_2246.field_29028,LAPIS);
        ores.put(class_2246.field_10002,REDSTONE);
        ores.put(class_2246.field_10080,REDSTONE);
        ores.put(class_2246.field_29030,REDSTONE);
        ores.put(class_2246.field_27119,COPPER);
        ores.put(class_2246.field_27120,COPPER);
        ores.put(class_2246.field_33509,COPPER);
        ores.put(class_2246.field_29221,COPPER);
        ores.put(class_2246.field_10153,QUARTZ);
        ores.put(class_2246.field_10213,QUARTZ);
        ores.put(class_2246.field_10234,EMERALD);
        ores.put(class_2246.field_10013,EMERALD);
        ores.put(class_2246.field_29220,EMERALD);
        ores.put(class_2246.field_22109,RITE);
        ores.put(class_2246.field_22108,RITE);
        ores.put(class_2246.field_27159,AME);
        ores.put(class_2246.field_27161,AME);
        ores.put(class_2246.field_27162,AME);
        ores.put(class_2246.field_10034,CHEST);
        ores.put(class_2246.field_10181,INV);
        ores.put(class_2246.field_10200,INV);
        ores.put(class_2246.field_10228,INV);
        ores.put(class_2246.field_10312,INV);
        ores.put(class_2246.field_16328,CHEST);
        ores.put(class_2246.field_10380,CHEST);
        ores.put(class_2246.field_10443,AME);
        ores.put(class_2246.field_10603,AME);
        ores.put(class_2246.field_10327,0xffffffff);
        ores.put(class_2246.field_10540,OBSIDIAN);
        ores.put(class_2246.field_22423,OBSIDIAN);
        ores.put(class_2246.field_10260,0xff487573);
    }


    /**
     * Turns a map position into the block just above the first column block whose class_3620 is
     * not field_16008, scanning down to 0; the start height depends on the current Sample. A null
     * input gives null, and a column with no such block returns s unchanged.
     */
    public class_2338 getSelected(class_2338 s){
        if(s == null) return null;
        class_2338 bp;
        class_3620 mc;
        // Scan starts: OVERWORLD from 320, UNDERGROUND and XRAY from mid y + 1, NETHER from mid y,
        // END from 128.
        switch (method) {
            case OVERWORLD -> {
                for(int i = 320; i >= 0; i--) {
                    bp = new class_2338(s.method_10263(), i, s.method_10260());
                    mc = world.method_8320(bp).method_26205(world, bp);
                    if(mc != class_3620.field_16008) return bp.method_10069(0,1,0);
                }
                return s;
            }
            case UNDERGROUND -> {
                for(int i = mid.method_10264()+1; i >= 0; i--) {
                    bp = new class_2338(s.method_10263(), i, s.method_10260());
                    mc = world.method_8320(bp).method_26205(world, bp);
                    if(mc != class_3620.field_16008) return bp.method_10069(0,1,0);
                }
                return s;
            }
            case NETHER -> {
                for(int i = mid.method_10264(); i >= 0; i--) {
                    bp = new class_2338(s.method_10263(), i, s.method_10260());
                    mc = world.method_8320(bp).method_26205(world, bp);
                    if(mc != class_3620.field_16008) return bp.method_10069(0,1,0);
                }
                return s;
            }
            case END -> {
                for(int i = 128; i >= 0; i--) {
                    bp = new class_2338(s.method_10263(), i, s.method_10260());
                    mc = world.method_8320(bp).method_26205(world, bp);
                    if(mc != class_3620.field_16008) return bp.method_10069(0,1,0);
                }
                return s;
            }
            case XRAY -> {
                for(int i = mid.method_10264()+1; i >= 0; i--) {
                    bp = new class_2338(s.method_10263(), i, s.method_10260());
                    mc = world.method_8320(bp).method_26205(world, bp);
                    if(mc != class_3620.field_16008) return bp.method_10069(0,1,0);
                }
                return s;
            }
        }
        return s;
    }

    public boolean canResize(){
        return true;
    }

    public InputResult onMouseDrag(int x, int y, int button, double deltaX, double deltaY) {
        // The offset moves by half the drag distance, against the drag direction, so the map
        // follows the pointer; the int cast drops fractions, so tiny drags may not move it.
        setOffset((int) (offset[0]-deltaX/2), (int) (offset[1]-deltaY/2));
        controlOffset();
        return InputResult.PROCESSED;
    }

    public void controlOffset(){
        // The bound keeps the texture window inside the image. Example: width 128 and tilesize 4
        // give bx = 64 - 16 = 48, so u stays within 0..96 and u + 32 never passes 128.
        int bx = getWidth()/2 - getWidth()/tilesize/2;
        int bz = getHeight()/2 - getHeight()/tilesize/2;
        if(offset[0] > bx) offset[0] = bx;
        if(offset[0] < -bx) offset[0] = -bx;
        if(offset[1] > bz) offset[1] = bz;
        if(offset[1] < -bz) offset[1] = -bz;
    }

    public InputResult onMouseScroll(int x, int y, double amount) {
        // Each scroll step changes tilesize by 2, the double result cast back to int, and is then
        // clamped to 2..10. The pan bounds shrink when tilesize falls (tilesize 2 gives bx = 32),
        // hence the call to controlOffset.
        tilesize += amount*2;
        if(tilesize <= 2) tilesize = 2;
        if(tilesize > 10) tilesize = 10;
        controlOffset();
        return InputResult.PROCESSED;
    }

    @Override
    public InputResult onMouseDown(int x, int y, int button) {
        if(canSelect){
            // Only with canSelect: button 0 selects the clicked tile through getPos, any other
            // button clears the selection. The event goes on to super either way.
            if(button == 0) selectedPos = getPos(x,y);
            else selectedPos = null;
        }
        return super.onMouseDown(x, y, button);
    }

    public void close() {
        // Must be called when the widget is thrown away, or the last texture built by updateMap
        // stays allocated.
        if(drawmap != null) drawmap.close();
    }
}
