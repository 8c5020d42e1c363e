/*
 * Supplies a default for every callback of SnippetParserVisitor that just descends into the node's
 * children, so a subclass can override only the rules it cares about and traversal still reaches
 * everything nested below them. Each method passes its context to visitChildren from ANTLR's
 * AbstractParseTreeVisitor, which calls accept on each child in order. That call dispatches back
 * into the matching visit method here, or into a subclass's override. Child results are folded
 * together by aggregateResult, starting from defaultResult, which is null by default. The class
 * holds no fields, so any state belongs to a subclass.
 */
package edu.illinois.cs.cs125.jeed.core.antlr;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link SnippetParserVisitor}, which can be extended to create a visitor which only
 * needs to handle a subset of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for operations with no return type.
 */
@SuppressWarnings("CheckReturnValue")
public class SnippetParserBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements SnippetParserVisitor<T> {
  /**
   * A walk usually starts by calling visit on the root, which calls accept and lands here for a
   * snippet node. visitChildren then visits each child left to right and returns the result of the
   * last one. With children yielding a, b and c the method returns c; with no children it returns
   * the default result, null.
   */
  @Override public T visitSnippet(SnippetParser.SnippetContext ctx) { return visitChildren(ctx); }
  /**
   * An override of a method like this one that calls neither super nor visitChildren cuts off the
   * whole subtree. No visit method then runs for any node beneath a snippet statement unless the
   * override visits those nodes itself.
   */
  @Override public T visitSnippetStatement(SnippetParser.SnippetStatementContext ctx) { return visitChildren(ctx); }
  /**
   * Before each child, visitChildren asks shouldVisitNextChild, passing the result so far. The
   * default always answers true, so every child of a compilation unit is visited unless a subclass
   * overrides that hook to stop early.
   */
  @Override public T visitCompilationUnit(SnippetParser.CompilationUnitContext ctx) { return visitChildren(ctx); }
  @Override public T visitPackageDeclaration(SnippetParser.PackageDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitImportDeclaration(SnippetParser.ImportDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeDeclaration(SnippetParser.TypeDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitModifier(SnippetParser.ModifierContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassOrInterfaceModifier(SnippetParser.ClassOrInterfaceModifierContext ctx) { return visitChildren(ctx); }
  @Override public T visitVariableModifier(SnippetParser.VariableModifierContext ctx) { return visitChildren(ctx); }
  /**
   * child.accept dispatches on the child's context class, so an override of visitClassDeclaration
   * catches class declarations at any depth, from whichever parent rule holds them. None of those
   * parent methods needs to change.
   */
  @Override public T visitClassDeclaration(SnippetParser.ClassDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeParameters(SnippetParser.TypeParametersContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeParameter(SnippetParser.TypeParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeBound(SnippetParser.TypeBoundContext ctx) { return visitChildren(ctx); }
  @Override public T visitEnumDeclaration(SnippetParser.EnumDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitEnumConstants(SnippetParser.EnumConstantsContext ctx) { return visitChildren(ctx); }
  @Override public T visitEnumConstant(SnippetParser.EnumConstantContext ctx) { return visitChildren(ctx); }
  @Override public T visitEnumBodyDeclarations(SnippetParser.EnumBodyDeclarationsContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceDeclaration(SnippetParser.InterfaceDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassBody(SnippetParser.ClassBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceBody(SnippetParser.InterfaceBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassBodyDeclaration(SnippetParser.ClassBodyDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitMemberDeclaration(SnippetParser.MemberDeclarationContext ctx) { return visitChildren(ctx); }
  /**
   * A value returned by an override here goes up to the parent's visitChildren. It becomes the
   * parent's result only if no later sibling returns something, because the default
   * aggregateResult replaces the running value with each new child result.
   */
  @Override public T visitMethodDeclaration(SnippetParser.MethodDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitMethodBody(SnippetParser.MethodBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeTypeOrVoid(SnippetParser.TypeTypeOrVoidContext ctx) { return visitChildren(ctx); }
  @Override public T visitGenericMethodDeclaration(SnippetParser.GenericMethodDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitGenericConstructorDeclaration(SnippetParser.GenericConstructorDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitConstructorDeclaration(SnippetParser.ConstructorDeclarationContext ctx) { return visitChildren(ctx); }
  /**
   * The default is a plain descent like every other method here. An override of it affects only
   * nodes whose context is CompactConstructorDeclarationContext, not ordinary constructor
   * declarations, which still arrive at visitConstructorDeclaration.
   */
  @Override public T visitCompactConstructorDeclaration(SnippetParser.CompactConstructorDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitFieldDeclaration(SnippetParser.FieldDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceBodyDeclaration(SnippetParser.InterfaceBodyDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceMemberDeclaration(SnippetParser.InterfaceMemberDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitConstDeclaration(SnippetParser.ConstDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitConstantDeclarator(SnippetParser.ConstantDeclaratorContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceMethodDeclaration(SnippetParser.InterfaceMethodDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceMethodModifier(SnippetParser.InterfaceMethodModifierContext ctx) { return visitChildren(ctx); }
  @Override public T visitGenericInterfaceMethodDeclaration(SnippetParser.GenericInterfaceMethodDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitInterfaceCommonBodyDeclaration(SnippetParser.InterfaceCommonBodyDeclarationContext ctx) { return visitChildren(ctx); }
  /**
   * A subclass can override defaultResult and aggregateResult to turn every default here into a
   * fold over the subtree. Suppose defaultResult returns 0 and aggregateResult adds. A node whose
   * children return 1, 2 and 3 then yields 0+1+2+3 = 6, with no visit method overridden.
   */
  @Override public T visitVariableDeclarators(SnippetParser.VariableDeclaratorsContext ctx) { return visitChildren(ctx); }
  @Override public T visitVariableDeclarator(SnippetParser.VariableDeclaratorContext ctx) { return visitChildren(ctx); }
  @Override public T visitVariableDeclaratorId(SnippetParser.VariableDeclaratorIdContext ctx) { return visitChildren(ctx); }
  @Override public T visitVariableInitializer(SnippetParser.VariableInitializerContext ctx) { return visitChildren(ctx); }
  @Override public T visitArrayInitializer(SnippetParser.ArrayInitializerContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassOrInterfaceType(SnippetParser.ClassOrInterfaceTypeContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeArgument(SnippetParser.TypeArgumentContext ctx) { return visitChildren(ctx); }
  @Override public T visitQualifiedNameList(SnippetParser.QualifiedNameListContext ctx) { return visitChildren(ctx); }
  @Override public T visitFormalParameters(SnippetParser.FormalParametersContext ctx) { return visitChildren(ctx); }
  @Override public T visitReceiverParameter(SnippetParser.ReceiverParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitFormalParameterList(SnippetParser.FormalParameterListContext ctx) { return visitChildren(ctx); }
  @Override public T visitFormalParameter(SnippetParser.FormalParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitLastFormalParameter(SnippetParser.LastFormalParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitLambdaLVTIList(SnippetParser.LambdaLVTIListContext ctx) { return visitChildren(ctx); }
  @Override public T visitLambdaLVTIParameter(SnippetParser.LambdaLVTIParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitQualifiedName(SnippetParser.QualifiedNameContext ctx) { return visitChildren(ctx); }
  /**
   * Token children are not handled by any method in this class; they go to visitTerminal, which
   * returns defaultResult, null by default. If the last child of a node is a token, that null
   * replaces whatever earlier children produced. A subclass wanting an inner node's value should
   * therefore read it from ctx or override aggregateResult.
   */
  @Override public T visitLiteral(SnippetParser.LiteralContext ctx) { return visitChildren(ctx); }
  /**
   * Tokens yield only the default result, so the value returned here says nothing about the
   * literal's text. A subclass that needs the text reads it from ctx, for example with getText.
   */
  @Override public T visitIntegerLiteral(SnippetParser.IntegerLiteralContext ctx) { return visitChildren(ctx); }
  @Override public T visitFloatLiteral(SnippetParser.FloatLiteralContext ctx) { return visitChildren(ctx); }
  @Override public T visitAltAnnotationQualifiedName(SnippetParser.AltAnnotationQualifiedNameContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotation(SnippetParser.AnnotationContext ctx) { return visitChildren(ctx); }
  @Override public T visitElementValuePairs(SnippetParser.ElementValuePairsContext ctx) { return visitChildren(ctx); }
  @Override public T visitElementValuePair(SnippetParser.ElementValuePairContext ctx) { return visitChildren(ctx); }
  @Override public T visitElementValue(SnippetParser.ElementValueContext ctx) { return visitChildren(ctx); }
  @Override public T visitElementValueArrayInitializer(SnippetParser.ElementValueArrayInitializerContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationTypeDeclaration(SnippetParser.AnnotationTypeDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationTypeBody(SnippetParser.AnnotationTypeBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationTypeElementDeclaration(SnippetParser.AnnotationTypeElementDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationTypeElementRest(SnippetParser.AnnotationTypeElementRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationMethodOrConstantRest(SnippetParser.AnnotationMethodOrConstantRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationMethodRest(SnippetParser.AnnotationMethodRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitAnnotationConstantRest(SnippetParser.AnnotationConstantRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitDefaultValue(SnippetParser.DefaultValueContext ctx) { return visitChildren(ctx); }
  @Override public T visitModuleDeclaration(SnippetParser.ModuleDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitModuleBody(SnippetParser.ModuleBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitModuleDirective(SnippetParser.ModuleDirectiveContext ctx) { return visitChildren(ctx); }
  @Override public T visitRequiresModifier(SnippetParser.RequiresModifierContext ctx) { return visitChildren(ctx); }
  /**
   * Overriding this method to collect record declarations and then calling super keeps the walk
   * going into the record's header and body. Returning early instead skips any records or other
   * declarations nested inside it.
   */
  @Override public T visitRecordDeclaration(SnippetParser.RecordDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitRecordHeader(SnippetParser.RecordHeaderContext ctx) { return visitChildren(ctx); }
  @Override public T visitRecordComponentList(SnippetParser.RecordComponentListContext ctx) { return visitChildren(ctx); }
  @Override public T visitRecordComponent(SnippetParser.RecordComponentContext ctx) { return visitChildren(ctx); }
  @Override public T visitRecordBody(SnippetParser.RecordBodyContext ctx) { return visitChildren(ctx); }
  /**
   * Each nesting level adds stack frames: this method, visitChildren, accept and the child's visit
   * method. Deeply nested blocks or statements therefore grow the Java call stack in proportion to
   * their depth and can end in StackOverflowError.
   */
  @Override public T visitBlock(SnippetParser.BlockContext ctx) { return visitChildren(ctx); }
  @Override public T visitBlockStatement(SnippetParser.BlockStatementContext ctx) { return visitChildren(ctx); }
  @Override public T visitLocalVariableDeclaration(SnippetParser.LocalVariableDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitIdentifier(SnippetParser.IdentifierContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeIdentifier(SnippetParser.TypeIdentifierContext ctx) { return visitChildren(ctx); }
  @Override public T visitLocalTypeDeclaration(SnippetParser.LocalTypeDeclarationContext ctx) { return visitChildren(ctx); }
  @Override public T visitStatement(SnippetParser.StatementContext ctx) { return visitChildren(ctx); }
  @Override public T visitCatchClause(SnippetParser.CatchClauseContext ctx) { return visitChildren(ctx); }
  @Override public T visitCatchType(SnippetParser.CatchTypeContext ctx) { return visitChildren(ctx); }
  @Override public T visitFinallyBlock(SnippetParser.FinallyBlockContext ctx) { return visitChildren(ctx); }
  @Override public T visitResourceSpecification(SnippetParser.ResourceSpecificationContext ctx) { return visitChildren(ctx); }
  @Override public T visitResources(SnippetParser.ResourcesContext ctx) { return visitChildren(ctx); }
  @Override public T visitResource(SnippetParser.ResourceContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchBlockStatementGroup(SnippetParser.SwitchBlockStatementGroupContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchLabel(SnippetParser.SwitchLabelContext ctx) { return visitChildren(ctx); }
  /**
   * The parent's method runs before its children, since its body is what calls visitChildren, so
   * the default walk is depth-first, left to right. An override can run its own code before or
   * after calling super to get pre-order or post-order handling.
   */
  @Override public T visitForControl(SnippetParser.ForControlContext ctx) { return visitChildren(ctx); }
  @Override public T visitForInit(SnippetParser.ForInitContext ctx) { return visitChildren(ctx); }
  @Override public T visitEnhancedForControl(SnippetParser.EnhancedForControlContext ctx) { return visitChildren(ctx); }
  @Override public T visitParExpression(SnippetParser.ParExpressionContext ctx) { return visitChildren(ctx); }
  @Override public T visitExpressionList(SnippetParser.ExpressionListContext ctx) { return visitChildren(ctx); }
  @Override public T visitMethodCall(SnippetParser.MethodCallContext ctx) { return visitChildren(ctx); }
  /**
   * With T set to Void every method here returns null. A visitor of that kind works only through
   * side effects, such as a subclass counting expressions in a field and calling super so that
   * nested expressions are counted too.
   */
  @Override public T visitExpression(SnippetParser.ExpressionContext ctx) { return visitChildren(ctx); }
  @Override public T visitPattern(SnippetParser.PatternContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypePattern(SnippetParser.TypePatternContext ctx) { return visitChildren(ctx); }
  @Override public T visitRecordPattern(SnippetParser.RecordPatternContext ctx) { return visitChildren(ctx); }
  @Override public T visitPatternOrUnnamedPattern(SnippetParser.PatternOrUnnamedPatternContext ctx) { return visitChildren(ctx); }
  /**
   * Overriding this method alone changes how lambda nodes are handled but not their parameters or
   * body. Those are still reached through visitLambdaParameters and visitLambdaBody only if the
   * override calls super or visits them itself.
   */
  @Override public T visitLambdaExpression(SnippetParser.LambdaExpressionContext ctx) { return visitChildren(ctx); }
  @Override public T visitLambdaParameters(SnippetParser.LambdaParametersContext ctx) { return visitChildren(ctx); }
  @Override public T visitLambdaParameter(SnippetParser.LambdaParameterContext ctx) { return visitChildren(ctx); }
  @Override public T visitLambdaBody(SnippetParser.LambdaBodyContext ctx) { return visitChildren(ctx); }
  @Override public T visitPrimary(SnippetParser.PrimaryContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchExpression(SnippetParser.SwitchExpressionContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchLabeledRule(SnippetParser.SwitchLabeledRuleContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchCasePattern(SnippetParser.SwitchCasePatternContext ctx) { return visitChildren(ctx); }
  @Override public T visitPatternList(SnippetParser.PatternListContext ctx) { return visitChildren(ctx); }
  @Override public T visitSwitchRuleOutcome(SnippetParser.SwitchRuleOutcomeContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassType(SnippetParser.ClassTypeContext ctx) { return visitChildren(ctx); }
  /**
   * The return value of an override here reaches its caller's visitChildren. If that caller is
   * itself a default method, the value moves one level up only when it is the last non-overwritten
   * child result along the way.
   */
  @Override public T visitCreator(SnippetParser.CreatorContext ctx) { return visitChildren(ctx); }
  @Override public T visitCreatedName(SnippetParser.CreatedNameContext ctx) { return visitChildren(ctx); }
  @Override public T visitInnerCreator(SnippetParser.InnerCreatorContext ctx) { return visitChildren(ctx); }
  @Override public T visitArrayCreatorRest(SnippetParser.ArrayCreatorRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitClassCreatorRest(SnippetParser.ClassCreatorRestContext ctx) { return visitChildren(ctx); }
  @Override public T visitExplicitGenericInvocation(SnippetParser.ExplicitGenericInvocationContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeArgumentsOrDiamond(SnippetParser.TypeArgumentsOrDiamondContext ctx) { return visitChildren(ctx); }
  @Override public T visitNonWildcardTypeArgumentsOrDiamond(SnippetParser.NonWildcardTypeArgumentsOrDiamondContext ctx) { return visitChildren(ctx); }
  @Override public T visitNonWildcardTypeArguments(SnippetParser.NonWildcardTypeArgumentsContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeList(SnippetParser.TypeListContext ctx) { return visitChildren(ctx); }
  /**
   * Type nodes are reached wherever the tree contains them. A subclass that records every type
   * mentioned in the input needs to override only this method and call super to include nested
   * type arguments.
   */
  @Override public T visitTypeType(SnippetParser.TypeTypeContext ctx) { return visitChildren(ctx); }
  @Override public T visitPrimitiveType(SnippetParser.PrimitiveTypeContext ctx) { return visitChildren(ctx); }
  @Override public T visitTypeArguments(SnippetParser.TypeArgumentsContext ctx) { return visitChildren(ctx); }
  @Override public T visitSuperSuffix(SnippetParser.SuperSuffixContext ctx) { return visitChildren(ctx); }
  @Override public T visitExplicitGenericInvocationSuffix(SnippetParser.ExplicitGenericInvocationSuffixContext ctx) { return visitChildren(ctx); }
  @Override public T visitArguments(SnippetParser.ArgumentsContext ctx) { return visitChildren(ctx); }
  /**
   * Each of the three string-template methods is separate. Overriding one affects only nodes of
   * its own context type, and the other two keep descending by default.
   */
  @Override public T visitStringTemplate(SnippetParser.StringTemplateContext ctx) { return visitChildren(ctx); }
  @Override public T visitStringTemplatePart(SnippetParser.StringTemplatePartContext ctx) { return visitChildren(ctx); }
  /**
   * Nodes made by the parser's error recovery go to visitErrorNode, which also returns
   * defaultResult. A tree with syntax errors is therefore still walked to the end through these
   * defaults, with null from each error node.
   */
  @Override public T visitStringTemplateArgument(SnippetParser.StringTemplateArgumentContext ctx) { return visitChildren(ctx); }
}
