/*
 * Each instance is bound to one source image under rootPath and writes its scaled output as PNG
 * data, under the same file name, into rootPath plus "/scalerT". The image is fitted inside the
 * requested box with its aspect ratio kept, centred, and the leftover area is painted white. The
 * percentage methods read the source once to turn the ratio into pixel dimensions, then the source
 * is read again by the width-and-height scale. scaleImage wraps scale, prints any IOException and
 * returns "" instead of throwing.
 */
package com.brarora.image;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 图片按比例缩放Filter，规则如下--<br>
 * 1. 图片按比较比例缩放<br>
 * 2. 多余部分留白（默认颜色为 white）<br>
 * 3. 图片大小自定<br>
 * 4. 输入图形单实例化，即一个实例对应一个输入图形<br>
 * 5. 获取一个图形后自动以 png 格式写入文件（文件名不变）<br>
 * 6. 缺省文件存放路径为 rootpath/scalerT<br>
 * 
 */
public class Scaler 
{
  private String rootPath = "";
  private String fileName = "";
  /**
   * Output goes under rootPath with the source name kept, so scaling the same file again
   * overwrites the earlier result.
   */
  private String tmpPath = "/scalerT";
  
  
  /**
   * 设置文件根目录，缩放后文件的位置为根目录/scalerT<br>
   * 源图片在根目录下<br>
   * @param rootPath 图片文件路径
   * @param fileName 图片文件名
   */
  public Scaler(String rootPath, String fileName) 
  {
    this.rootPath = rootPath;
    this.fileName = fileName;
    File dest = new File(rootPath+tmpPath);
    // mkdir creates only the last directory level, and its result is not checked.
    if ( ! dest.exists() ) dest.mkdir();
  }


  /**
   * 对图片进行ImageIO按定宽和定高的压缩
   * 
   * @param width 压缩后的宽度
   * @param height 压缩后的高度
   * @return ImageIO格式的图形
   * @exception IOException 
   */
  public BufferedImage scale(int width, int height) throws IOException 
  {
    File file = new File(rootPath+"/"+fileName);
    File dest = new File(rootPath+tmpPath);
    // getName keeps only the last path segment, and that becomes the output file name.
    String s = file.getName();

    BufferedImage in = ImageIO.read(file);
    if (in == null) throw new IOException(file + " is not a readable image");
    // The BufferedImage constructor rejects TYPE_CUSTOM, so such sources are drawn into an ARGB
    // image instead.
    BufferedImage out = new BufferedImage(width, height,
        (in.getType() == BufferedImage.TYPE_CUSTOM) ? BufferedImage.TYPE_INT_ARGB : in.getType());
    Graphics2D g2 = out.createGraphics();
    g2.setPaint(Color.white);
    // The white fill stays visible in the margins that the fitted image does not cover.
    g2.fillRect(0, 0, width, height);

    double W = in.getWidth();
    double H = in.getHeight();
    double xScale = width/W;  //X向放缩比例
    double yScale = height/H; //Y向放缩比例
    // E.g. fitting 800x600 into 200x200 gives xScale 0.25 and yScale 0.333; scale becomes 0.25,
    // the drawn area is 200x150, x is 0 and y is 25.
    double scale = Math.min(xScale,yScale); //取较小的那个确保图片和屏幕边缘各尽可能接近
    double x = (width - scale*W) / 2;
    double y = (height - scale*H) / 2;

    // Translating first and then scaling maps each source point p to scale*p plus (x, y), so the
    // offset stays in output pixels.
    AffineTransform at = AffineTransform.getTranslateInstance(x, y);
    at.scale(scale, scale);
    g2.drawRenderedImage(in, at);
    g2.dispose();

    // The PNG data keeps the source name and extension. If write returns false, nothing is
    // written, but the image is still returned.
    if (ImageIO.write(out, "png", new File(dest, s))) {
      System.out.println(s+" done");
    }
    
    return out;
  }

  
  /**
   * 根据制定比例来对图片进行缩放
   * 
   * @param percentage 缩放比例，如果大于 1.0 则为放大，小于 1.0 则为缩小
   * @return ImageIO格式的图形
   * @exception IOException
   */
  public BufferedImage scale(double percentage) throws IOException
  {
    File file = new File(rootPath+"/"+fileName);

    BufferedImage in = ImageIO.read(file);
    if (in == null) throw new IOException(file + " is not a readable image");
    double W = in.getWidth();
    double H = in.getHeight();
    // Truncation can produce 0 for a small ratio, which makes the BufferedImage constructor in
    // scale(int, int) throw.
    int width = (int)(W*percentage);
    int height = (int)(H*percentage);

    return scale(width, height);
  }


  /**
   * 根据制定比例来对图片进行缩放
   * 
   * @param percentage 缩放比例，如果大于 1.0 则为放大，小于 1.0 则为缩小
   * @return 缩小后文件路径，失败时返回空字符串
   */
  public String scaleImage(double percentage)
  {
    try {
      this.scale(percentage);
    }
    catch (IOException ioe) {
      ioe.printStackTrace(); 
      return "";
    }

    // The returned path is relative to rootPath and is built from fileName as given.
    return tmpPath+"/"+this.fileName;
  }
  
  
  /**
   * 根据制定长宽来对图片进行缩放
   * 
   * @param width 缩放后的图片宽度
   * @param height 缩放后的图片长度
   * @return 缩小后文件路径，失败时返回空字符串
   */
  public String scaleImage(int width, int height)
  {
    try {
      this.scale(width, height);
    }
    catch (IOException ioe) {
      ioe.printStackTrace(); 
      return "";
    }

    return tmpPath+"/"+this.fileName;
  }
  
  
}
