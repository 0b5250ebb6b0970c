/*
 * Produces a resized copy of an image through Scaler and returns the copy's path relative to
 * rootPath. It falls back to "/" plus the original name when scaling fails or when the scaled file
 * is larger on disk than the original. The percentage overload first reads the image to turn the
 * ratio into pixel dimensions, then delegates to the width-and-height overload.
 */
package com.brarora.image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 图片缩放类
 */
public class ScaledImage
{
  
  /**
   * 对fileName制定名字的图片进行缩放，并获取缩放后文件名和路径
   * 
   * @param rootPath 项目路径
   * @param fileName 图片文件名
   * @param width 缩放宽度
   * @param height 缩放长度
   * @return 缩放后文件名和路径
   */
  public static String getFullName(String rootPath, String fileName, int width, int height)
  {
    Scaler scaler = new Scaler(rootPath, fileName);
    String fullName = scaler.scaleImage(width,height);
    // Scaler signals a failed scale with an empty string.
    if ( fullName.equals("") ) return "/"+ fileName;
    
    long orgSize = new File(rootPath+"/"+fileName).length();
    long newSize = new File(rootPath+"/"+fullName).length();
    // Compares file sizes in bytes so that the smaller of the two files is the one served.
    if ( newSize > orgSize ) fullName = "/"+ fileName;
    
    return fullName;
  }

  
  /**
   * 根据制定比例来对图片进行缩放，并获取缩放后文件名和路径
   * 
   * @param rootPath 项目路径
   * @param fileName 图片文件名
   * @param percentage 缩放比例，如果大于 1.0 则为放大，小于 1.0 则为缩小
   * @return 缩放后文件名和路径
   */
  public static String getFullName(String rootPath, String fileName, double percentage)
  {
    String imagepath = rootPath+"/"+fileName;
    File file = new File(imagepath);
    int width=0, height=0;
    double W,H;
    
    try {
      BufferedImage in = ImageIO.read(file);
      if (in == null) throw new IOException(imagepath + " is not a readable image");
      W = in.getWidth();
      H = in.getHeight();
      // Dimensions are truncated; e.g. an 801x600 image at 0.5 gives 400x300.
      width = (int)(W*percentage);
      height = (int)(H*percentage);
    }
    catch (IOException ioe) {
      ioe.printStackTrace(); 
      // On a read failure this overload returns "", while the other overload returns the original
      // path.
      return "";
    }
    
    return getFullName(rootPath, fileName, width, height);
  }

}
